/*
 * Shows a two-sided conversation screen in which each side has a language label, a mic button and
 * its own list of ConversionInfo rows, with the first list on ConversionAdapter and the second on
 * AltConversionAdapter. setup wires each control to a ConversionClickHandler case, gives both
 * adapters a presenter that copies or speaks a row through the shared SpeechController, and starts
 * observation. Translation requests show a LoadingDialog and hand it to TranslationDialogCallback
 * with the caller's callback. The isMicActive and isOutputActive flags decide which mic icon
 * mirrors the speaker's state changes.
 */
package conversation

import androidx.fragment.app.activityViewModels
import app.databinding.TwoCollectionBinding
import app.support.LanguagePrefs
import app.permission.LoadingDialog
import app.translate.ResultCallback
import speech.SpeechController
import app.ui.ClipboardHelper
import app.ui.actions.TranslationDialogCallback
import app.conversion.ConversionBaseFragment
import app.util2.AppUtils
import app.util2.AppUtils.setClickListener
import app.conversion.ConversionFragment
import viewmodel.ConversionViewModel
import com.eztg.all.translator.R
import com.facebook.ads.VolumeStateListener
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.ui.conversion.ConversionActivity

class OppositeConversionFragment :
    ConversionBaseFragment<TwoCollectionBinding>(R.layout.conversion_opposite_fragment) {
    @get:JvmName("conversionViewModelLazy")
    private val conversionViewModel by activityViewModels<ConversionViewModel>()
    /**
     * These flags are public fields, so other code can set them; setup's state listener reads
     * isMicActive and isOutputActive.
     */
    @JvmField
    var isMicActive = false
    @JvmField
    var isOutputActive = false
    @JvmField
    var isConverting: Boolean = false
    @JvmField
    var isReverseConverting: Boolean = false

    /**
     * The adapters are held as Lazy and read through value, so each one is created on first use in
     * setup.
     */
    private val inputAdapter = lazy { ConversionAdapter() }

    private val outputAdapter = lazy { AltConversionAdapter() }

    @get:JvmName("speakerLazy")
    private val speaker by lazy { SpeechController(requireActivity()) }

    override fun setup() {
        App.instance.logEvent("Conversation_Show1")
        // prepare runs before the presenters are set, so no row action can call speak earlier.
        getSpeaker().prepare()

        val inputLan = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
        binding.tvFirst.text = inputLan

        val outputLan = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
        binding.tvSecond.text = outputLan

        binding.ivClose.setClickListener(listener = ConversionClickHandler(caseId = 1, fragment = this))
        binding.tvFirst.setClickListener(listener = ConversionClickHandler(caseId = 2, fragment = this))
        binding.tvSecond.setClickListener(listener = ConversionClickHandler(caseId = 3, fragment = this))
        binding.tvMicFirst.setClickListener(listener = ConversionClickHandler(caseId = 4, fragment = this))
        binding.tvMicSecond.setClickListener(listener = ConversionClickHandler(caseId = 5, fragment = this))

        with(binding.firstContent) {
            setBaseAdapter(adapter = inputAdapter.value)
            setupLayout()
        }

        with(binding.secondContent) {
            setBaseAdapter(adapter = outputAdapter.value)
            setupLayout()
        }

        binding.flRotate.setClickListener(listener = ConversionClickHandler(caseId = 6, fragment = this))

        inputAdapter.value.presenter = object : ConversionPresenter {
            override fun copyMsgDes(item: ConversionInfo) {
                ClipboardHelper.copy(requireActivity(), item.messageDes)
            }

            override fun speakMessage(item: ConversionInfo) {
                // A row with no languageCodeDes falls back to the second language currently
                // stored.
                getSpeaker().speak(item.messageDes, item.languageCodeDes ?: LanguagePrefs.getToCodeTalk())
            }
        }

        outputAdapter.value.presenter = object : ConversionPresenter {
            override fun copyMsgDes(item: ConversionInfo) {
                ClipboardHelper.copy(requireActivity(), item.messageDes)
            }

            override fun speakMessage(item: ConversionInfo) {
                getSpeaker().speak(item.messageDes, item.languageCodeDes ?: LanguagePrefs.getToCodeTalk())
            }
        }

        getSpeaker().volumeListener = VolumeStateListener(this, 2)
        // The listener receives a drawable id. When both flags are set, isMicActive wins; when
        // neither is set, the state change is not shown.
        getSpeaker().stateChangeListener = {
            if (isMicActive) {
                binding.tvMicFirst.setImageResource(it)
            } else if (isOutputActive) {
                binding.tvMicSecond.setImageResource(it)
            }
        }

        bindObservers()
    }

    override fun observeState() {
        AppUtils.collectWhenStarted(
            fragment = this,
            flow = getConversionViewModel().conversions,
            action = { AppUtils.handleFlowResult(this, it, ListUpdateCallback(this, it, 0)) }
        )

        AppUtils.collectWhenStarted(
            fragment = this,
            flow = getConversionViewModel().conversions,
            action = { AppUtils.handleFlowResult(this, it, ListUpdateCallback(this, it, 1)) }
        )
    }

    fun getConversionViewModel() = conversionViewModel

    override fun onDestroy() {
        // The output presenter is an anonymous object that captures this fragment, and it is
        // cleared before super.onDestroy.
        outputAdapter.value.presenter = null
        super.onDestroy()
    }

    fun getSpeaker(): SpeechController = speaker

    fun translateText(
        from: String,
        to: String,
        text: String,
        callback: ResultCallback
    ) {
        val loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.setMessage(getString(R.string.translating_1))
        // The dialog is shown before the background call starts, then passed into
        // TranslationDialogCallback with the caller's callback.
        loadingDialog.show()
        LanguagePrefs.translateInBackground(
            requireActivity(),
            text,
            from,
            to,
            TranslationDialogCallback(
                loadingDialog,
                callback,
                1
            )
        )
    }

    override fun onBackPressed() {
        // Back returns to ConversionFragment just as case 1 of ConversionClickHandler does, and it
        // does nothing under any other activity.
        val activity = requireActivity()
        if (activity is ConversionActivity) {
            activity.replaceFragment(fragment = ConversionFragment())
        }
    }
}
