package com.dorrinex.lib.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dorrinex.lib.config.AppConfig;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    /**
     * Generates a public key from the specified Base64-encoded public key
     * string.
     *
     * @param base64PublicKey the base64-encoded public key.
     * @return generates a public key object from the provided encoded key string.
     */
    public static PublicKey decodePublicKey(String base64PublicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    }

    /**
     * Verifies the signature of the purchase data with the given public key.
     * An empty signature is rejected.
     */
    public static boolean verifyPurchase(String publicKey, String signedData, String signature) {
        if (signedData == null) {
            if (AppConfig.isNonProduction()) Log.e("IABUtil/Security", "data is null");
            return false;
        }

        if (TextUtils.isEmpty(signature)) {
            if (AppConfig.isNonProduction()) Log.e("IABUtil/Security", "signature is empty");
            return false;
        }

        PublicKey key;
        try {
            key = decodePublicKey(publicKey);
        } catch (Exception e) {
            return false;
        }

        return verifySignature(key, signedData, signature);
    }

    /**
     * Verifies that the data was signed with the given signature, and returns
     * the verification result.
     *
     * @param data      the data that which signature is verified.
     * @param signature the Base64-encoded signature.
     * @return true if the data and signature match, false otherwise.
     */
    public static boolean verifySignature(PublicKey key, String data, String signature) {
        // Compute the signature and check if it match
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(data.getBytes());
            if (sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
