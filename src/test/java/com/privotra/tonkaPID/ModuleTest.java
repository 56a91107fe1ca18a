/*
 * Checks the generated R and BuildConfig constants against build outputs: one test compares every
 * R field with the ids in target/ids.txt, the other compares BuildConfig with attributes of the
 * manifest. Both read paths relative to the working directory.
 */
package com.privotra.tonkaPID;

import static org.junit.Assert.assertEquals;

import androidx.savedstate.SavedStateResourceId;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;

public class ModuleTest {
    @Test
    public void rHoldsAapt2Ids() throws Exception {
        Map<String, Integer> ids = new HashMap<>(), fields = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("target/ids.txt"))) {
            // Splitting on ':', '/' or ' = ' puts type, name and value at indexes 1 to 3, and dots
            // become underscores to match R field names.
            String[] parts = line.split(":|/| = ");
            ids.put(parts[1] + "/" + parts[2].replace('.', '_'), Integer.decode(parts[3]));
        }
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                fields.put(type.getSimpleName() + "/" + field.getName(), field.getInt(null));
            }
        }
        // Map equality fails on any missing, extra or differing entry on either side.
        assertEquals(ids, fields);
        // The upper 16 bits hold package and type, so both ids must share them.
        assertEquals(R.id.unitySurfaceView >>> 16, SavedStateResourceId.savedStateId >>> 16);
    }

    @Test
    public void buildConfigIsTheManifest() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse("src/main/AndroidManifest.xml").getDocumentElement();
        assertEquals(manifest.getAttribute("package"), BuildConfig.APPLICATION_ID);
        // The int is turned into a string to compare with the attribute text.
        assertEquals(manifest.getAttribute("android:versionCode"), "" + BuildConfig.VERSION_CODE);
        assertEquals(manifest.getAttribute("android:versionName"), BuildConfig.VERSION_NAME);
    }
}
