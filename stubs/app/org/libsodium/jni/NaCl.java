// Stand-in for libsodium-jni's org.libsodium.jni.NaCl: the native library cannot load on a JVM,
// so the Sodium calls the SDK makes are done in Java on BouncyCastle (see Sodium).
package org.libsodium.jni;

public class NaCl {
  private static final Sodium SODIUM = new Sodium();

  /** libsodium's initialisation; nothing to load here. */
  public static Sodium sodium() {
    return SODIUM;
  }
}
