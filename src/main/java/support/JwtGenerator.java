package support;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import network.ApiSettings;

import java.util.Date;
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
      // The signing key is a setting (ApiSettings), never part of the code.
      String key = ApiSettings.jwtKey();
      if (key == null || key.isEmpty()) {
         throw new IllegalStateException("No JWT signing key: set " + ApiSettings.JWT_KEY_PROPERTY);
      }
      Algorithm jwtAlgorithm = Algorithm.HMAC256(key);

      String androidId = Settings.Secure.getString(
         context.getContentResolver(),
         Settings.Secure.ANDROID_ID
      );

      long nowSeconds = System.currentTimeMillis() / 1000L;
      // Token lifetime is one hour; iat 1000 gives exp 4600.
      long expirSeconds = 3600L + nowSeconds;

      String devMfDeviceName = Build.MANUFACTURER + " " + Build.MODEL;

      HashMap lmDataPayload = new HashMap();
      lmDataPayload.put("user_id", 0);
      lmDataPayload.put("device_id", 0);
      lmDataPayload.put("type", "1");
      lmDataPayload.put("name", devMfDeviceName);
      lmDataPayload.put("client_id", androidId);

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

      // The payload must hold only JSON-serializable types before it becomes the "data" claim;
      // withClaim throws IllegalArgumentException otherwise. The signer's name overrides the
      // "alg" value copied from the header, and the result is the compact header.payload.signature.
      lastToken = JWT.create()
         .withHeader(hmToken)
         .withIssuedAt(new Date(nowSeconds * 1000L))
         .withExpiresAt(new Date(expirSeconds * 1000L))
         .withClaim("data", (Map<String, ?>) lmDataPayload)
         .sign(jwtAlgorithm);
      Log.d("TokenExt", "generateJwt: token generated");
   }
}
