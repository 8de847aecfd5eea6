package app.billing.impl;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import timber.log.Timber;

/**
 * Checks that a purchase's JSON was signed by the key of the app's Play Console entry, the way the
 * Play Billing sample does it.
 */
public final class Security {

  private static final String KEY_FACTORY_ALGORITHM = "RSA";
  private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

  private Security() {
  }

  /**
   * Missing data gives false. A key that cannot be parsed throws IOException, which BillingManager
   * turns into false.
   */
  public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
      throws IOException {
    if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
        || TextUtils.isEmpty(signature)) {
      Timber.w("Purchase verification failed: missing data.");
      return false;
    }
    PublicKey key = generatePublicKey(base64PublicKey);
    return verify(key, signedData, signature);
  }

  private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
    try {
      byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
      KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
      return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      // RSA is available on every Android device.
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException | IllegalArgumentException e) {
      throw new IOException("Invalid key specification: " + e);
    }
  }

  private static boolean verify(PublicKey publicKey, String signedData, String signature) {
    byte[] signatureBytes;
    try {
      signatureBytes = Base64.decode(signature, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      Timber.w("Base64 decoding failed.");
      return false;
    }
    try {
      Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
      signatureAlgorithm.initVerify(publicKey);
      signatureAlgorithm.update(signedData.getBytes());
      if (!signatureAlgorithm.verify(signatureBytes)) {
        Timber.w("Signature verification failed.");
        return false;
      }
      return true;
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeyException e) {
      Timber.w("Invalid key specification.");
    } catch (SignatureException e) {
      Timber.w("Signature exception.");
    }
    return false;
  }
}
