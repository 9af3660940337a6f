/*
 * Maps an Android layout resource id and its inflated root view to the data-binding object for
 * that layout. A static SparseIntArray turns each of 47 resource ids into a small internal
 * constant. getDataBinder(int, View) switches on that constant, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding class. An unknown id
 * yields null, a missing tag throws RuntimeException and a wrong tag throws
 * IllegalArgumentException. collectDependencies returns one further mapper from the data-binding
 * base adapters library, and the View[] overload only checks its first view's tag before returning
 * null.
 */
package com.valvivia.translateapp;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ChatTranslateBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.FileViewBinding;
import app.databinding.CameraScreenBinding;
import app.databinding.HomeScreenBindingImpl;
import app.databinding.DictionaryResultBindingImpl;
import app.databinding.DetectObjectResultActivityBinding;
import app.databinding.ActivityIapBinding;
import app.databinding.ResultBinding;
import app.databinding.DialogConversationDeleteBinding;
import app.databinding.ItemLeftConversionBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.DialogInputConversationBinding;
import app.databinding.SpeakConversionBinding;
import app.databinding.TranslateFragmentBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.LoadMoreItemBinding;
import app.databinding.FrameItemBinding;
import app.databinding.SearchBinding;
import app.databinding.TextItemBinding;
import app.databinding.LoadingItemBinding;
import app.databinding.LoadingDialogBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ToolbarCollectionBinding;
import app.databinding.PermissionFrameBinding;
import app.databinding.CameraBinding;
import app.databinding.TranslateInputBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.PermissionDialogBinding2;
import app.databinding.TranslateBinding;
import app.databinding.WordDefinitionBinding;
import app.databinding.SpeakResultBinding;
import app.databinding.PermissionCheckBinding;
import app.databinding.FullscreenBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.FrameBinding;
import app.databinding.HistoryBinding;
import app.databinding.TakePhotoBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.OnboardingBinding;
import app.databinding.LanguageBinding;
import app.databinding.RateDetectBindingImpl;
import app.databinding.NativeAdListBindingImpl;
import app.databinding.TwoCollectionBindingImpl;
import app.databinding.EmptyItemBinding;
import app.databinding.ContentItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance fields: the lookup table and constants are static and are filled once when the
 * class loads, so every instance answers identically and creating several costs nothing extra.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 47 with no gaps and no zero. SparseIntArray.get returns 0 for a
   * key it does not hold, so 0 must keep meaning "not one of these layouts" and may never be given
   * to a real layout. Adding a layout needs three matching edits: the next free number here, a put
   * in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_BASEEMPTYDEFAULTITEM = 2;

  private static final int LAYOUT_BASELOADMOREDEFAULTITEM = 3;

  private static final int LAYOUT_BASELOADINGDEFAULTITEM = 4;

  private static final int LAYOUT_BOTTOMLANGUAGEDETECTEMPTY = 5;

  private static final int LAYOUT_BOTTOMLANGUAGEDIALOG = 6;

  private static final int LAYOUT_CAMERAPERMISSIONDIALOG = 7;

  private static final int LAYOUT_CONFIRMTRANSLATEFILEDIALOG = 8;

  private static final int LAYOUT_CONVERSIONACTIVITY = 9;

  private static final int LAYOUT_CONVERSIONEMPTY = 10;

  private static final int LAYOUT_CONVERSIONOPPOSITEEMPTY = 11;

  private static final int LAYOUT_CONVERSIONOPPOSITEFRAGMENT = 12;

  private static final int LAYOUT_CONVERSIONPARALLELFRAGMENT = 13;

  private static final int LAYOUT_DETECTOBJECTACTIVITY = 14;

  private static final int LAYOUT_DETECTOBJECTRESULTACTIVITY = 15;

  private static final int LAYOUT_DIALOGCONVERSATIONDELETE = 16;

  private static final int LAYOUT_DIALOGINPUTCONVERSATION = 17;

  private static final int LAYOUT_DICTIONARYITEM = 18;

  private static final int LAYOUT_DICTIONARYNEWACTIVITY = 19;

  private static final int LAYOUT_DICTIONARYNEWRESULTACTIVITY = 20;

  private static final int LAYOUT_DICTIONARYNEWRESULTEMPTY = 21;

  private static final int LAYOUT_DICTIONARYNEWRESULTITEM = 22;

  private static final int LAYOUT_FULLTEXTACTIVITY = 23;

  private static final int LAYOUT_HISTORYACTIVITY = 24;

  private static final int LAYOUT_HISTORYEMPTYLAYOUT = 25;

  private static final int LAYOUT_HISTORYTRANSLATEDFRAGMENT = 26;

  private static final int LAYOUT_HISTORYTRANSLATEDITEM = 27;

  private static final int LAYOUT_HOMENEWACTIVITY = 28;

  private static final int LAYOUT_IAPACTIVITY = 29;

  private static final int LAYOUT_ITEMCONVERSATIONLEFT = 30;

  private static final int LAYOUT_ITEMCONVERSATIONRIGHT = 31;

  private static final int LAYOUT_LANGUAGEDETECTITEM = 32;

  private static final int LAYOUT_LOADINGDETECTOBJECTDIALOG = 33;

  private static final int LAYOUT_LOADINGTRANSLATEDIALOG = 34;

  private static final int LAYOUT_NETWORKDIALOG = 35;

  private static final int LAYOUT_OBJECTDETECTITEM = 36;

  private static final int LAYOUT_PREVIEWDETECTOBJECTITEM = 37;

  private static final int LAYOUT_PREVIEWIMAGEOCRACTIVITY = 38;

  private static final int LAYOUT_RATEDETECTOBJECTITEM = 39;

  private static final int LAYOUT_RESULTFILEACTIVITY = 40;

  private static final int LAYOUT_RESULTNEWACTIVITY = 41;

  private static final int LAYOUT_RESULTOCRACTIVITY = 42;

  private static final int LAYOUT_SELECTFILEACTIVITY = 43;

  private static final int LAYOUT_STORAGEPERMISSIONDIALOG = 44;

  private static final int LAYOUT_SUGGESTWORDITEM = 45;

  private static final int LAYOUT_TAKEPHOTOACTIVITY = 46;

  /**
   * Highest constant, 47, which is also the capacity given to the lookup table below; a new layout
   * would take 48.
   */
  private static final int LAYOUT_TRANSLATETEXTACTIVITY = 47;

  /**
   * Keyed by the app's R.layout resource id and valued by the constants above. The initial
   * capacity of 47 equals the number of put calls in the static block, so the array does not need
   * to grow while it is filled. The field is public, static and mutable, so any code that calls
   * put on it changes which ids getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one layout resource with its constant. If two puts shared a resource id, the
    // later one would silently replace the earlier. A resource put here whose constant has no case
    // in the switch would pass the > 0 check, fall out of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.base_empty_default_item, LAYOUT_BASEEMPTYDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.base_load_more_default_item, LAYOUT_BASELOADMOREDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.base_loading_default_item, LAYOUT_BASELOADINGDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.bottom_language_detect_empty, LAYOUT_BOTTOMLANGUAGEDETECTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.bottom_language_dialog, LAYOUT_BOTTOMLANGUAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.camera_permission_dialog, LAYOUT_CAMERAPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.confirm_translate_file_dialog, LAYOUT_CONFIRMTRANSLATEFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.conversion_activity, LAYOUT_CONVERSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.conversion_empty, LAYOUT_CONVERSIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.conversion_opposite_empty, LAYOUT_CONVERSIONOPPOSITEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.conversion_opposite_fragment, LAYOUT_CONVERSIONOPPOSITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.conversion_parallel_fragment, LAYOUT_CONVERSIONPARALLELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.detect_object_activity, LAYOUT_DETECTOBJECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.detect_object_result_activity, LAYOUT_DETECTOBJECTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dialog_conversation_delete, LAYOUT_DIALOGCONVERSATIONDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dialog_input_conversation, LAYOUT_DIALOGINPUTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dictionary_item, LAYOUT_DICTIONARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dictionary_new_activity, LAYOUT_DICTIONARYNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dictionary_new_result_activity, LAYOUT_DICTIONARYNEWRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dictionary_new_result_empty, LAYOUT_DICTIONARYNEWRESULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.dictionary_new_result_item, LAYOUT_DICTIONARYNEWRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.full_text_activity, LAYOUT_FULLTEXTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.history_activity, LAYOUT_HISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.history_empty_layout, LAYOUT_HISTORYEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.history_translated_fragment, LAYOUT_HISTORYTRANSLATEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.history_translated_item, LAYOUT_HISTORYTRANSLATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.home_new_activity, LAYOUT_HOMENEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.iap_activity, LAYOUT_IAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.item_conversation_left, LAYOUT_ITEMCONVERSATIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.item_conversation_right, LAYOUT_ITEMCONVERSATIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.language_detect_item, LAYOUT_LANGUAGEDETECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.loading_detect_object_dialog, LAYOUT_LOADINGDETECTOBJECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.loading_translate_dialog, LAYOUT_LOADINGTRANSLATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.network_dialog, LAYOUT_NETWORKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.object_detect_item, LAYOUT_OBJECTDETECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.preview_detect_object_item, LAYOUT_PREVIEWDETECTOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.preview_image_ocr_activity, LAYOUT_PREVIEWIMAGEOCRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.rate_detect_object_item, LAYOUT_RATEDETECTOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.result_file_activity, LAYOUT_RESULTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.result_new_activity, LAYOUT_RESULTNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.result_ocr_activity, LAYOUT_RESULTOCRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.select_file_activity, LAYOUT_SELECTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.storage_permission_dialog, LAYOUT_STORAGEPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.suggest_word_item, LAYOUT_SUGGESTWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.take_photo_activity, LAYOUT_TAKEPHOTOACTIVITY);
    // Last of the 47 entries. The count only has to match the capacity above for efficiency,
    // because SparseIntArray grows on demand if more are added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eztg.all.translator.R.layout.translate_text_activity, LAYOUT_TRANSLATETEXTACTIVITY);
  }

  /**
   * Builds and returns a new one-element list on each call. The list is not cached or shared, so a
   * caller that modifies it does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters library's mapper is the only dependency listed. A fresh instance is
    // created on each call rather than kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view, in three steps: translate layoutId to
   * an internal constant, require a tag on the root view, then let the switch compare the tag and
   * construct the binding. For example, a layoutId missing from the table gives 0, skips the whole
   * block and returns null without reading the view at all. A null view is therefore dereferenced
   * only for ids that are in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // A lookup miss gives 0 here rather than an exception, and the check below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // True only for the constants 1 to 47 stored by the static block; a missing id and any stored
    // non-positive value both drop straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views from other
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot match any expected string. This is raised as
      // an exception instead of returning null, so a caller gets an error rather than a null
      // binding.
      if(tag == null) {
        // RuntimeException is unchecked, so callers need no throws clause, and the exception type
        // here differs from the IllegalArgumentException used for a wrong but present tag.
        throw new RuntimeException("view must have a tag");
      }
      // This switch alone decides which binding class a layout gets. The class names do not follow
      // the layout names (activity_splash gets ActivitySplashBinding, but conversion_empty gets
      // SplashBinding), so check the case itself before changing a mapping. Each case either
      // returns a new binding or throws, and none falls through to the next case.
      switch(localizedLayoutId) {
        // Every case compares the tag with "layout/" plus the layout name plus "_0". Because
        // equals is called on the literal, a tag that is not a String, or a String with another
        // suffix such as "_1", fails the check and reaches the throw. The binding constructor
        // receives null as its first argument and the root view as its second.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(null, view);
          }
          // The message names the layout and the tag actually received, so a caller can tell
          // whether the wrong view or the wrong layout id was passed in.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEMPTYDEFAULTITEM: {
          if ("layout/base_empty_default_item_0".equals(tag)) {
            return new EmptyItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for base_empty_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELOADMOREDEFAULTITEM: {
          if ("layout/base_load_more_default_item_0".equals(tag)) {
            return new LoadMoreItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for base_load_more_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELOADINGDEFAULTITEM: {
          if ("layout/base_loading_default_item_0".equals(tag)) {
            return new LoadingItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for base_loading_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLANGUAGEDETECTEMPTY: {
          if ("layout/bottom_language_detect_empty_0".equals(tag)) {
            // bottom_language_detect_empty is bound with ImageItemBinding. The layout and class
            // names share no words, so trace this mapping by layout name, not by class name.
            return new ImageItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for bottom_language_detect_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLANGUAGEDIALOG: {
          if ("layout/bottom_language_dialog_0".equals(tag)) {
            return new TranslateInputBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for bottom_language_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPERMISSIONDIALOG: {
          if ("layout/camera_permission_dialog_0".equals(tag)) {
            // camera_permission_dialog gets PermissionDialogBinding2, while
            // storage_permission_dialog further down gets PermissionDialogBinding. The two similar
            // class names belong to different layouts and must not be swapped.
            return new PermissionDialogBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for camera_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMTRANSLATEFILEDIALOG: {
          if ("layout/confirm_translate_file_dialog_0".equals(tag)) {
            return new PermissionCheckBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for confirm_translate_file_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSIONACTIVITY: {
          if ("layout/conversion_activity_0".equals(tag)) {
            // conversion_activity is bound with FrameBinding. A different layout,
            // loading_detect_object_dialog, uses the similarly named FrameItemBinding.
            return new FrameBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for conversion_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSIONEMPTY: {
          if ("layout/conversion_empty_0".equals(tag)) {
            return new SplashBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for conversion_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSIONOPPOSITEEMPTY: {
          if ("layout/conversion_opposite_empty_0".equals(tag)) {
            return new LanguageBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for conversion_opposite_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSIONOPPOSITEFRAGMENT: {
          if ("layout/conversion_opposite_fragment_0".equals(tag)) {
            // This case and five others construct a class whose name ends in Impl: here,
            // history_translated_fragment, home_new_activity, preview_image_ocr_activity,
            // rate_detect_object_item and result_new_activity. The remaining cases construct the
            // imported class directly, so keep the exact class when editing a case.
            return new TwoCollectionBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for conversion_opposite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSIONPARALLELFRAGMENT: {
          if ("layout/conversion_parallel_fragment_0".equals(tag)) {
            return new ChatTranslateBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for conversion_parallel_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTOBJECTACTIVITY: {
          if ("layout/detect_object_activity_0".equals(tag)) {
            return new CameraScreenBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for detect_object_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTOBJECTRESULTACTIVITY: {
          if ("layout/detect_object_result_activity_0".equals(tag)) {
            // One of the few cases where the class name follows the layout name, along with
            // activity_splash, dialog_conversation_delete and dialog_input_conversation.
            return new DetectObjectResultActivityBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for detect_object_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONVERSATIONDELETE: {
          if ("layout/dialog_conversation_delete_0".equals(tag)) {
            return new DialogConversationDeleteBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dialog_conversation_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTCONVERSATION: {
          if ("layout/dialog_input_conversation_0".equals(tag)) {
            return new DialogInputConversationBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_DICTIONARYITEM: {
          if ("layout/dictionary_item_0".equals(tag)) {
            return new ContentItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dictionary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DICTIONARYNEWACTIVITY: {
          if ("layout/dictionary_new_activity_0".equals(tag)) {
            return new SearchBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dictionary_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DICTIONARYNEWRESULTACTIVITY: {
          if ("layout/dictionary_new_result_activity_0".equals(tag)) {
            return new ToolbarCollectionBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dictionary_new_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DICTIONARYNEWRESULTEMPTY: {
          if ("layout/dictionary_new_result_empty_0".equals(tag)) {
            return new ImagePreviewBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dictionary_new_result_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_DICTIONARYNEWRESULTITEM: {
          if ("layout/dictionary_new_result_item_0".equals(tag)) {
            return new WordDefinitionBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for dictionary_new_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLTEXTACTIVITY: {
          if ("layout/full_text_activity_0".equals(tag)) {
            return new FullscreenBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for full_text_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYACTIVITY: {
          if ("layout/history_activity_0".equals(tag)) {
            return new HistoryBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYEMPTYLAYOUT: {
          if ("layout/history_empty_layout_0".equals(tag)) {
            return new OnboardingBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for history_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYTRANSLATEDFRAGMENT: {
          if ("layout/history_translated_fragment_0".equals(tag)) {
            return new NativeAdListBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for history_translated_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYTRANSLATEDITEM: {
          if ("layout/history_translated_item_0".equals(tag)) {
            return new FavoriteItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for history_translated_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWACTIVITY: {
          if ("layout/home_new_activity_0".equals(tag)) {
            return new HomeScreenBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for home_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IAPACTIVITY: {
          if ("layout/iap_activity_0".equals(tag)) {
            return new ActivityIapBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for iap_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONLEFT: {
          if ("layout/item_conversation_left_0".equals(tag)) {
            // The two conversation row layouts use unrelated classes: item_conversation_left gets
            // ItemLeftConversionBinding and item_conversation_right gets SpeakConversionBinding.
            return new ItemLeftConversionBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONRIGHT: {
          if ("layout/item_conversation_right_0".equals(tag)) {
            return new SpeakConversionBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEDETECTITEM: {
          if ("layout/language_detect_item_0".equals(tag)) {
            return new LanguageItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for language_detect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDETECTOBJECTDIALOG: {
          if ("layout/loading_detect_object_dialog_0".equals(tag)) {
            return new FrameItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for loading_detect_object_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGTRANSLATEDIALOG: {
          if ("layout/loading_translate_dialog_0".equals(tag)) {
            return new LoadingDialogBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for loading_translate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKDIALOG: {
          if ("layout/network_dialog_0".equals(tag)) {
            return new PermissionFrameBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for network_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OBJECTDETECTITEM: {
          if ("layout/object_detect_item_0".equals(tag)) {
            return new SpeakResultBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for object_detect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWDETECTOBJECTITEM: {
          if ("layout/preview_detect_object_item_0".equals(tag)) {
            return new CameraPreviewBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for preview_detect_object_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWIMAGEOCRACTIVITY: {
          if ("layout/preview_image_ocr_activity_0".equals(tag)) {
            // preview_image_ocr_activity is bound with TakePhotoBindingImpl, while
            // take_photo_activity further down is bound with CameraBinding. The names cross over,
            // so check both cases before changing either.
            return new TakePhotoBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for preview_image_ocr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDETECTOBJECTITEM: {
          if ("layout/rate_detect_object_item_0".equals(tag)) {
            return new RateDetectBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for rate_detect_object_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTFILEACTIVITY: {
          if ("layout/result_file_activity_0".equals(tag)) {
            return new FileViewBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for result_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTNEWACTIVITY: {
          if ("layout/result_new_activity_0".equals(tag)) {
            return new DictionaryResultBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for result_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTOCRACTIVITY: {
          if ("layout/result_ocr_activity_0".equals(tag)) {
            return new ResultBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for result_ocr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFILEACTIVITY: {
          if ("layout/select_file_activity_0".equals(tag)) {
            return new TranslateFragmentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for select_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STORAGEPERMISSIONDIALOG: {
          if ("layout/storage_permission_dialog_0".equals(tag)) {
            // storage_permission_dialog is bound with the unsuffixed PermissionDialogBinding;
            // compare the camera_permission_dialog case above.
            return new PermissionDialogBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for storage_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTWORDITEM: {
          if ("layout/suggest_word_item_0".equals(tag)) {
            return new TextItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for suggest_word_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEPHOTOACTIVITY: {
          if ("layout/take_photo_activity_0".equals(tag)) {
            return new CameraBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for take_photo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATETEXTACTIVITY: {
          if ("layout/translate_text_activity_0".equals(tag)) {
            // Final case. With the present table, each of the 47 constants has a case and each
            // case returns or throws, so no known id leaves the switch.
            return new TranslateBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for translate_text_activity is invalid. Received: " + tag);
        }
      }
    }
    // With the present table this is reached only when the lookup returned 0. Null tells the
    // caller the id is not one of this mapper's layouts.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. For example, an empty array returns
   * null before any lookup, and a known layout whose first view has no tag throws. Every other
   * input, including a known layout with a tagged first view, ends at the final return null, so
   * this method returns no binding in any case.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // Checked first so that views[0] below cannot go out of range. A null array would throw
    // NullPointerException on .length before this test completes.
    if(views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining elements of the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same unchecked exception and message as the single-view overload, so both overloads
        // reject an untagged root of a known layout in the same way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Shared exit for the unknown-id path and for a known id whose first view is tagged.
    return null;
  }
}
