/*
 * Checks getVivoSign with one map that meets each rule: case in sorting, empty and null values,
 * and the two left-out keys.
 */
package com.melranor.addmodule.vivo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class VivoSignUtilsTest {
    @Test
    public void signsSortedNonEmptyEntriesWithTheKeysMd5() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "2");
        // Uppercase B sorts before a in String order, so B=1 leads the signed text.
        params.put("B", "1");
        params.put("c", "");
        params.put("d", null);
        params.put("signature", "old");
        params.put("signMethod", "MD5");
        // md5sum of "B=1&a=2&" followed by the md5sum of "key".
        assertEquals("7b40cc61aba4ffa402356fbe7574cf20", VivoSignUtils.getVivoSign(params, "key"));
    }
}
