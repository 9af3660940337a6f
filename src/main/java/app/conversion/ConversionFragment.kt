/*
 * Runs a two-sided spoken conversation screen: each side has a language label, a mic button and a
 * long-press action, and the From/To language codes live in LanguagePrefs, where every button
 * reads and writes them. setupViews wires all the controls once per view, and observeState hands
 * each uiState result of the activity-shared ConversionViewModel to a MultiTaskHandler. Bubble
 * taps in the adapter reach ConversionClickHandler, which calls back into translateText with the
 * To code as source and the From code as target. The lazy helpers are first created inside
 * setupViews, which also resets the speech controller before anything else can use it.
 */
package app.conversion

import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.collection.LayoutType
import app.nativead.CreateLoad
import app.permission.ConfirmDeleteDialog
import app.permission.LoadingDialog
import app.ui.actions.TranslationDialogCallback
import app.util2.AppUtils
import app.translate.ResultCallback
import com.eztg.all.translator.R
import app.databinding.MainScreenBinding
import app.databinding.MultiTaskHandler
import com.valvivia.translateapp.App
import com.valvivia.translateapp.base.collection.CollectionView
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.ui.conversion.ConversionActivity
import conversation.OppositeConversionFragment
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import languagepicker.LanguageSelectDialog
import speech.SpeechController
import viewmodel.ConversionViewModel

class ConversionFragment : ConversionBaseFragment<MainScreenBinding>(R.layout.conversion_parallel_fragment) {
    /**
     * Scoped to the activity, so the other fragments of ConversionActivity see the same instance;
     * ConversionClickHandler stores the bubble being spoken in its current field.
     */
    val viewModel by activityViewModels<ConversionViewModel>()
    private val adapter by lazy { ConversionAdapter() }
    /**
     * ConversionClickHandler calls speak and reset on this controller, so it must not be used
     * after the fragment is detached, since requireActivity would throw.
     */
    val adLoader by lazy { SpeechController(requireActivity()) }
    /**
     * Evaluates to null when the host is not a ConversionActivity, and the nativeAd?.apply block
     * in setupViews is then skipped.
     */
    private val nativeAd by lazy { if (requireActivity() is ConversionActivity) app.adimage.AppUtils.createDefaultNativeAd(requireActivity() as ConversionActivity, AppDatabaseHolder.getInstance(App.instance).adsEnabled, this) else null }
    private val bottomSheet by lazy { InterstitialManager(requireActivity(), this) }
    var conversationStarted = false

    /**
     * Same path as the tvBack button: showAdThen(false) runs first, and the activity finishes only
     * inside its callback.
     */
    override fun onBackPressed() {
        App.instance.logEvent("Conversation_Back")
        bottomSheet.showAdThen(false) { requireActivity().finish() }
    }

    override fun setupViews() {
        val activity = (requireActivity() as? ConversionActivity)
        // The tutorial is chosen only while the activity's isReady is false; it is set to true
        // afterwards, so later setupViews runs on the same activity skip this block.
        if (activity != null && activity.isReady.not()) {
            val joinedCount = LanguagePrefs.preferences.getInt("count_join_conversion", 0)
            // With count_join_conversion at 1, the swap tutorial shows; at 2, the mic tutorial
            // shows; any other value, including the default 0, hides the whole tutorial layer.
            when (joinedCount) {
                1 -> {
                    // manual swap tutorial
                    App.instance.logEvent("Conversation_SwapManual_Show")
                    AppUtils.makeVisible(binding.llTutorial)
                    AppUtils.makeVisible(binding.tvTutorialOverturn)

                    AppUtils.makeVisible(binding.llTutorialOverturn)
                    AppUtils.makeVisible(binding.tvOk)

                    AppUtils.makeInvisible(binding.tvTutorialChat)
                    AppUtils.makeInvisible(binding.flTutorialChat)
                    AppUtils.makeInvisible(binding.llTutorialMic)
                }
                2 -> {
                    App.instance.logEvent("Conversation_PressMic_Manual_Show")
                    AppUtils.makeVisible(binding.llTutorial)
                    AppUtils.makeInvisible(binding.tvTutorialOverturn)

                    AppUtils.makeInvisible(binding.llTutorialOverturn)
                    AppUtils.makeInvisible(binding.tvOk)

                    AppUtils.makeVisible(binding.tvTutorialChat)
                    AppUtils.makeVisible(binding.flTutorialChat)
                    AppUtils.makeVisible(binding.llTutorialMic)
                }
                else -> {
                    AppUtils.makeGone(binding.llTutorial)
                }
            }
            activity.isReady = true
        }

        // tvOk closes the swap tutorial and tvOkSecond closes the mic tutorial; both hide the same
        // llTutorial container.
        AppUtils.setClickListener(binding.tvOk) {
            App.instance.logEvent("Conversation_SwapManual_OK")
            AppUtils.makeGone(binding.llTutorial)
        }

        AppUtils.setClickListener(binding.tvOkSecond) {
            App.instance.logEvent("Conversation_PressMic_Manual_OK")
            AppUtils.makeGone(binding.llTutorial)
        }

        nativeAd?.apply {
            attachNativeContainer(binding.flNative)
            attachShimmer(binding.shimmerNative.shimmerContainerNative)
            emitUiState(CreateLoad)
        }

        // Stops any speech still playing from an earlier view before the labels and listeners are
        // set up.
        adLoader.reset()
        // automatic detection is not used here, fall back to English
        if (LanguagePrefs.getFromCodeTalk() == "auto")
            LanguagePrefs.setFromCodeTalk("en")
        binding.tvFrom.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
        binding.tvTo.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())

        AppUtils.setClickListener(binding.tvBack) {
            App.instance.logEvent("Conversation_Back")
            bottomSheet.showAdThen(false) { requireActivity().finish() }
        }
        AppUtils.setClickListener(binding.tvFrom) {
            LanguageSelectDialog().apply {
                setLanguageType(LANGUAGE_TYPE.FORM_TYPE)
                showAutoLanguage = false
                // The pick is saved as the conversation's From language, then the label is read
                // back from LanguagePrefs.
                onLanguageSelected = {
                    App.instance.logEventWithParams(bundleOf("input_language2" to it.languageCode), "Conversation_InputLan_Click")
                    LanguagePrefs.setFromCodeTalk(it.languageCode)
                    this@ConversionFragment.binding.tvFrom.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
                }
                show(this@ConversionFragment.childFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
        }
        AppUtils.setClickListener(binding.tvTo) {
            LanguageSelectDialog().apply {
                setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                showAutoLanguage = false
                onLanguageSelected = {
                    App.instance.logEventWithParams(bundleOf("output_language2" to it.languageCode), "Conversation_OutputLan_Click")
                    LanguagePrefs.setToCodeTalk(it.languageCode)
                    this@ConversionFragment.binding.tvTo.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
                }
                show(this@ConversionFragment.childFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
        }
        // Each mic listens in its own side's language, and the ResultHandler codes 0 (From) and 1
        // (To) tell the handler which side spoke.
        AppUtils.setClickListener(binding.ivMicFrom) {
            App.instance.logEvent("Conversation_Micro_Input_Click")
            SpeechInputHelper.startListening(requireActivity(), LanguagePrefs.getFromCodeTalk(), ResultHandler(this, 0))
        }
        AppUtils.setClickListener(binding.ivMicTo) {
            App.instance.logEvent("Conversation_Micro_Output_Click")
            SpeechInputHelper.startListening(requireActivity(), LanguagePrefs.getToCodeTalk(), ResultHandler(this, 1))
        }
        // The long-press codes are the reverse of the tap codes: the From mic gets 1 and the To
        // mic gets 0.
        binding.ivMicFrom.setOnLongClickListener(ConversionLongClickListener(this, 1))
        binding.ivMicTo.setOnLongClickListener(ConversionLongClickListener(this, 0))

        AppUtils.setClickListener(binding.tvBroom) {
            App.instance.logEvent("Conversation_Delete_Click")
            ConfirmDeleteDialog().apply {
                // Confirming only posts an empty list to viewModel.deleteSuccess; clearing the
                // conversation happens wherever that value is observed.
                onConfirm = { AppUtils.postSuccess(viewModel.deleteSuccess, emptyList<Any>()) }
            }.show(childFragmentManager, ConfirmDeleteDialog::class.java.simpleName)
        }

        binding.listContent.apply {
            setBaseAdapter(this@ConversionFragment.adapter)
            CollectionView.applyLayout(this, LayoutType.LINEARLAYOUT_VERTICAL)
        }

        AppUtils.setClickListener(binding.tvSymmetrical) {
            App.instance.logEvent("Conversation_Swap_Click")
            (requireActivity() as? ConversionActivity)?.apply {
                // Replaces this fragment in the activity, so its onDestroy runs and the adapter
                // callback is cleared.
                replaceFragment(OppositeConversionFragment())
            }
        }

        AppUtils.setClickListener(binding.tvOverturn) {
            App.instance.logEvent("Conversation_SwapLan_Click")
            // Both prefs are swapped through tmp before the labels are read back, so each label
            // shows its new code.
            val tmp = LanguagePrefs.getFromCodeTalk()
            LanguagePrefs.setFromCodeTalk(LanguagePrefs.getToCodeTalk())
            LanguagePrefs.setToCodeTalk(tmp)
            binding.tvFrom.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
            binding.tvTo.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
            val inputWidth: Float = binding.tvFrom.width.toFloat()
            // The width is halved in integer math before the float is added: with tvOverturn 61 px
            // and tvFrom 200 px wide, 61 / 2 = 30, and diffDistance = 230.
            val diffDistance: Float = ((binding.tvOverturn.width / 2) + inputWidth)
            // tvFrom slides right and tvTo slides left by the same distance over 300 ms;
            // SwapLabelEndAction gets 0 for From and 1 for To to finish each label.
            binding.tvFrom.animate().alpha(1f).translationX(diffDistance).setDuration(300)
                .withEndAction(SwapLabelEndAction(this, 0))
                .start()

            binding.tvTo.animate().alpha(1f).translationX(-diffDistance).setDuration(300)
                .withEndAction(SwapLabelEndAction(this, 1))
                .start()
        }

        // Event id 5 makes ConversionClickHandler translate bubble text from the To language into
        // the From language and return it through ResultHandler code 3.
        adapter.callback = ConversionClickHandler(this, 5)
        adLoader.volumeListener = VolumeIconUpdater(this, 3)

        setupListeners()
    }

    /**
     * The first two parameters receive language codes, not text: ConversionClickHandler passes the
     * To code, then the From code. They go to translateInBackground after the text, in that order.
     */
    fun translateText(inputText: String, outputText: String, text: String, resultCallback: ResultCallback) {
        // A new loading dialog is shown for each call and handed to TranslationDialogCallback
        // along with the caller's resultCallback.
        LoadingDialog(requireActivity()).apply {
            setMessage(getString(R.string.translating_1))
            show()
            LanguagePrefs.translateInBackground(requireActivity(), text, inputText, outputText, TranslationDialogCallback(this@apply, resultCallback, 2))
        }
    }

    override fun observeState() {
        // Collection runs only while the fragment is at least started, and each emitted value is
        // wrapped in a fresh MultiTaskHandler with code 8.
        AppUtils.collectWhenStarted(this, viewModel.uiState) { AppUtils.handleFlowResult(this, it, MultiTaskHandler(8, this, it)) }
    }

    override fun onDestroy() {
        // ConversionClickHandler holds this fragment, so the adapter drops it here and no longer
        // references a destroyed fragment.
        adapter.callback = null
        super.onDestroy()
    }
}
