package takephoto

import androidx.lifecycle.ViewModel

/** View model of TakePhotoActivity; the screen keeps no state in it. */
class TakePhotoViewModel : ViewModel()
