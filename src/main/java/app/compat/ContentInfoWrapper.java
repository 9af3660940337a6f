/*
 * A tagged holder whose meaning depends on the int kind. With kind 4 it wraps an
 * android.view.ContentInfo and forwards each accessor call to it. With kind 3 it holds
 * dynamic-range profiles read from camera characteristics. With kind 5, kind 6 or any other kind
 * it acts as an object factory for a Class, an EnumMap type or a no-argument Constructor. The
 * value field is cast to whatever the called method expects, so a method used with the wrong kind
 * fails with ClassCastException. onSpeechResult instead treats value as a recognition session and
 * sends the recognized text to that session's client.
 */
package app.compat;

import android.content.ClipData;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

import access.AccessFilter;
import camera.CameraCharacteristicsCompat;
import converter.JsonResponseConverter;
import dynamic.DynamicRangeProfilesHolder;
import dynamic.DynamicRangesDefaults;
import factory.Allocator;
import factory.ObjectFactory;
import recognition.RecognitionSession;
import reflection.ReflectionUtils;
import app.support.LanguagePrefs;
import app.support.SpeechResultListener;
import view.ContentInfoAccessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class ContentInfoWrapper implements SpeechResultListener, ContentInfoAccessor, ObjectFactory {
    // Selects which role this instance serves: 3 dynamic ranges, 4 content info, 5 class, 6 EnumMap type, else constructor
    public final int kind;
    /**
     * Stored as Object and cast on each call, so its runtime type must match kind: for example a
     * Class for 5, a Type for 6 and a Constructor for the default branch.
     */
    public final Object value;

    /**
     * Every ContentInfo getter casts value, so they only work when kind is 4, as the ContentInfo
     * constructor sets it.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public Uri getLinkUri() {
        return ((ContentInfo) this.value).getLinkUri();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public Bundle getExtras() {
        return ((ContentInfo) this.value).getExtras();
    }

    @Override
    public void onSpeechResult(String language) {
        Object info = this.value;
        RecognitionSession speech = (RecognitionSession) info;
        // The source and target codes are read from LanguagePrefs at call time. The spoken text
        // goes both into the request and into the JsonResponseConverter, together with this
        // wrapper.
        speech.client.request(LanguagePrefs.getFromCode(), LanguagePrefs.getToCode(), language, new JsonResponseConverter(9, this, language, false));
    }

    @Override
    public Object create() {
        Object v = this.value;
        // Kinds 5 and 6 either return or throw inside the switch, and every other kind falls
        // through to the constructor path below.
        switch (kind) {
            case 5: {
                Class clazz = (Class) v;
                try {
                    // Any exception from the allocator is rethrown unchecked, with a message that
                    // names the class.
                    return Allocator.DEFAULT.allocate(clazz);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
            case 6: {
                Type t = (Type) v;
                // Only a parameterized type whose first argument is a concrete Class can build an
                // EnumMap. For example, EnumMap<Color, String> gives new EnumMap(Color.class),
                // while a raw type or a type-variable argument reaches the throw.
                if (t instanceof ParameterizedType) {
                    Type t2 = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (t2 instanceof Class) {
                        return new EnumMap((Class) t2);
                    }
                }
                throw new com.google.gson.p_2("Invalid EnumMap type: " + t.toString());
            }
        }
        Constructor c = (Constructor) v;
        try {
            // Constructor.newInstance treats a null argument array as no arguments.
            return c.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(c) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is passed rather than the wrapper, so the constructor's own exception
            // shows in the stack trace.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(c) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            AccessFilter filter = ReflectionUtils.accessFilter;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }

    }

    public ContentInfoWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ContentInfoWrapper(ContentInfo info) {
        this.kind = 4;
        // getClass() throws NullPointerException for a null argument, so a kind-4 wrapper never
        // holds null.
        info.getClass();
        this.value = (ContentInfo) info;
    }

    @Override
    public String toString() {
        // Only the ContentInfo kind gets a custom description; every other kind uses Object's
        // default.
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + this.value + "}";
        }
        return super.toString();
    }

    public static ContentInfoWrapper fromCharacteristics(CameraCharacteristicsCompat characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        ContentInfoWrapper maybeCompat = null;
        // Below API 33 no profiles are queried, and the shared default is returned.
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                com.facebook.appevents.m_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= 33);
                DynamicRangeProfilesHolder holder = new DynamicRangeProfilesHolder(profiles);
                maybeCompat = new ContentInfoWrapper(holder, 3);
            }
        }

        // Falls back to DynamicRangesDefaults.DEFAULT when the API level is too low or the camera
        // reports no profiles.
        return maybeCompat == null ? DynamicRangesDefaults.DEFAULT : maybeCompat;
    }
}
