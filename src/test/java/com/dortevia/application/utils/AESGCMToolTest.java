/*
 * Checks AESGCMTool's round trip: a sealed body decrypts to its exact bytes, and a body with one
 * flipped bit decrypts to an empty array.
 */
package com.dortevia.application.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class AESGCMToolTest {

    @Test
    public void encryptedBodyDecryptsToTheSameBytes() {
        byte[] body = "{\"UserEmail\":\"a@b.c\"}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AESGCMTool.INSTANCE.AES_GCM_encrypt(body);
        // The 21-byte JSON body must come back 12 + 21 + 16 = 49 bytes long.
        assertEquals(12 + body.length + 16, sealed.length);
        assertArrayEquals(body, AESGCMTool.INSTANCE.AES_GCM_dencrypt(sealed));
    }

    @Test
    public void tamperedBodyIsRefused() {
        byte[] sealed = AESGCMTool.INSTANCE.AES_GCM_encrypt("{\"Error\":0}".getBytes(StandardCharsets.UTF_8));
        // This 11-byte body seals to 39 bytes; byte 14 gets its lowest bit flipped, and the
        // refusal must come back as an empty array rather than an exception.
        sealed[14] ^= 1;
        assertEquals(0, AESGCMTool.INSTANCE.AES_GCM_dencrypt(sealed).length);
    }
}
