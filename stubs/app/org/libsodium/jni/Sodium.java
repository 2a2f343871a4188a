// Stand-in for libsodium-jni's org.libsodium.jni.Sodium: only the Ed25519 members CryptoProvider
// calls, on BouncyCastle. As in libsodium, the 64-byte secret key is the 32-byte seed followed by
// the public key, and detached signatures are plain Ed25519.
package org.libsodium.jni;

import java.security.SecureRandom;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

public class Sodium {
  private static final SecureRandom RANDOM = new SecureRandom();

  public static int crypto_sign_ed25519_publickeybytes() {
    return Ed25519PrivateKeyParameters.KEY_SIZE;
  }

  public static int crypto_sign_ed25519_secretkeybytes() {
    return 2 * Ed25519PrivateKeyParameters.KEY_SIZE;
  }

  public static int crypto_sign_ed25519_keypair(byte[] pk, byte[] sk) {
    Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(RANDOM);
    byte[] seed = key.getEncoded();
    byte[] pub = key.generatePublicKey().getEncoded();
    System.arraycopy(pub, 0, pk, 0, pub.length);
    System.arraycopy(seed, 0, sk, 0, seed.length);
    System.arraycopy(pub, 0, sk, seed.length, pub.length);
    return 0;
  }

  public static int crypto_sign_detached(byte[] sig, int[] siglen_p, byte[] m, int mlen, byte[] sk) {
    if (sk == null || sk.length != crypto_sign_ed25519_secretkeybytes()) {
      return -1;
    }
    Ed25519Signer signer = new Ed25519Signer();
    signer.init(true, new Ed25519PrivateKeyParameters(sk, 0));
    signer.update(m, 0, mlen);
    byte[] s = signer.generateSignature();
    System.arraycopy(s, 0, sig, 0, s.length);
    if (siglen_p != null && siglen_p.length > 0) {
      siglen_p[0] = s.length;
    }
    return 0;
  }
}
