package support;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import crypto.SignatureHelper;
import errors.SigningException;
import json.JsonMapper;
import signing.HmacSigner;
import text.TextUtil;
import token.TokenParts;
import util.BundleUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * lastToken keeps the most recent token and stays empty until the first call succeeds.
 */
public final class JwtGenerator {
   public static String lastToken = "";

   public static void generateJwt(Context context) {
      HmacSigner jwtAlgorithm = new HmacSigner();

      String androidId = Settings.Secure.getString(
         context.getContentResolver(),
         Settings.Secure.ANDROID_ID
      );

      long nowSeconds = System.currentTimeMillis() / 1000L;
      // Token lifetime is one hour; iat 1000 gives exp 4600.
      long expirSeconds = 3600L + nowSeconds;

      String devMfDeviceName = TextUtil.concat(Build.MANUFACTURER, " ", Build.MODEL);

      HashMap lmDataPayload = new HashMap();
      com.google.android.gms.internal.play_billing.a_2.l(0, lmDataPayload, "user_id", 0, "device_id");
      lmDataPayload.put("type", "1");
      lmDataPayload.put("name", devMfDeviceName);
      lmDataPayload.put("client_id", androidId);

      JsonMapper mapper = TokenParts.mapper;

      LinkedHashMap claims = new LinkedHashMap();
      LinkedHashMap hmToken = new LinkedHashMap();
      JwtHeader header = new JwtHeader();
      header.put("typ", "JWT");
      header.put("alg", "HS256");

      // Header entries are copied into an ordered map. A null value removes the key instead of
      // writing null.
      for (Map.Entry entry : (Set<Map.Entry>) header.entrySet()) {
         if (entry.getValue() == null) {
            hmToken.remove(entry.getKey());
         } else {
            hmToken.put((String) entry.getKey(), entry.getValue());
         }
      }

      claims.put("iat", nowSeconds);
      claims.put("exp", expirSeconds);

      // The payload must hold only JSON-serializable types before it becomes the "data" claim.
      if (!BundleUtil.isValidMap(lmDataPayload)) {
         throw new IllegalArgumentException("Expected map containing Map, List, Boolean, Integer, Long, Double, String and Date");
      }
      claims.put("data", lmDataPayload);

      // The signer's name overrides the "alg" value copied from the header. "typ" defaults to JWT
      // only if absent.
      hmToken.put("alg", jwtAlgorithm.name);
      if (!hmToken.containsKey("typ")) {
         hmToken.put("typ", "JWT");
      }

      TokenParts result = new TokenParts(jwtAlgorithm, hmToken, claims);

      // Header and payload are Base64url-encoded without padding. The signature covers those
      // encoded bytes, not the raw JSON.
      Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
      Charset charset = StandardCharsets.UTF_8;
      String str2 = encoder.encodeToString(result.headerJson.getBytes(charset));
      String str3 = Base64.getUrlEncoder().withoutPadding().encodeToString(result.payloadJson.getBytes(charset));

      byte[] headerBytes = str2.getBytes(charset);
      byte[] payloadBytes = str3.getBytes(charset);
      byte[] signature;
      try {
         signature = SignatureHelper.createSignature(jwtAlgorithm.secret, headerBytes, payloadBytes);
      } catch (NoSuchAlgorithmException | InvalidKeyException throwable) {
         throw new SigningException(jwtAlgorithm, throwable);
      }

      // Compact form: header.payload.signature, each part encoded the same way.
      lastToken = str2 + "." + str3 + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
      Log.d("TokenExt", "generateJwt: token generated");
   }
}
