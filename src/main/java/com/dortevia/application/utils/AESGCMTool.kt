/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, using the same packet layout in both
 * directions. A packet is a random 12-byte IV followed by what the cipher outputs, which is the
 * ciphertext with its 16-byte tag already appended. Both calls use the built-in key unless another
 * is passed, such as the key keyOfSn derives from a serial number. Failures come back as an empty
 * array, not as an exception, so callers must check the size.
 */
package com.dortevia.application.utils

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM 加解密
 * 报文格式：12字节随机IV + 密文 + 16字节认证标签（AES-128，无附加数据）
 */
object AESGCMTool {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_BITS = 128

    // 与服务器约定的密钥
    private val KEY = "dortevia-app-gcm".toByteArray(Charsets.UTF_8)

    private val random = SecureRandom()

    /**
     * 加密，返回 IV + 密文 + 标签；出错时返回空数组
     */
    @JvmOverloads
    fun AES_GCM_encrypt(data: ByteArray, key: ByteArray = KEY): ByteArray {
        return try {
            val iv = ByteArray(IV_LENGTH)
            random.nextBytes(iv)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, iv))
            // The IV goes in front so the decrypt side can read it from the first IV_LENGTH bytes.
            iv + cipher.doFinal(data)
        } catch (e: Exception) {
            ByteArray(0)
        }
    }

    /**
     * 解密 IV + 密文 + 标签；报文过短、被改动或密钥不符时返回空数组（不返回null）
     */
    @JvmOverloads
    fun AES_GCM_dencrypt(data: ByteArray, key: ByteArray = KEY): ByteArray {
        // The minimum is 12 + 128 / 8 = 28 bytes, which is the packet for an empty plaintext.
        if (data.size < IV_LENGTH + TAG_BITS / 8) return ByteArray(0)
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH)
            )
            // doFinal throws if the tag does not verify, and the catch below turns that into an
            // empty array.
            cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
        } catch (e: Exception) {
            ByteArray(0)
        }
    }

    /**
     * 设备配网（TCP）用的密钥：设备SN的SHA-256取前16字节
     */
    fun keyOfSn(sn: String): ByteArray {
        // SHA-256 gives 32 bytes, and the first 16 form an AES-128 key, so a given SN always
        // yields the same key.
        return MessageDigest.getInstance("SHA-256").digest(sn.toByteArray(Charsets.UTF_8)).copyOf(16)
    }
}
