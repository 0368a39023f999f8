/*
 * JUnit 4 tests of JsonManager against a fresh temporary folder: a saved Coins entry round-trips
 * with its value and a type tag, a missing or malformed profile loads as null, and saving data
 * whose class was unregistered leaves the earlier file byte-for-byte unchanged.
 */
package fr.selrorio.profilsmanagercore.manager;

import fr.selrorio.profilsmanagercore.Addon.AddonData;
import fr.selrorio.profilsmanagercore.CraftUser.CraftUser;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import static org.junit.Assert.*;

public class JsonManagerTest {

    public static class Coins extends AddonData {
        int amount;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private JsonManager manager;
    /**
     * JUnit creates a new test instance per method, so each test gets its own random id.
     */
    private CraftUser user = new CraftUser(UUID.randomUUID());

    @Before
    public void setUp() {
        manager = new JsonManager(folder.getRoot().getPath());
        manager.registerClass(Coins.class);
    }

    /**
     * Expected profile location: the folder root plus the user's id and ".json".
     */
    private Path file() {
        return folder.getRoot().toPath().resolve(user.getUniqueId() + ".json");
    }

    @Test
    public void saveThenLoadKeepsAddonData() throws Exception {
        Coins coins = new Coins();
        coins.amount = 7;
        user.getAddonData().add(coins);
        manager.save(user);
        // Checks the exact text, including the space after the colon and the simple class name.
        assertTrue(Files.readString(file()).contains("\"type\": \"Coins\""));
        AddonData loaded = manager.load(user.getUniqueId()).getAddonData().get(0);
        assertEquals(7, ((Coins) loaded).amount);
    }

    @Test
    public void missingOrMalformedProfileLoadsAsNull() throws Exception {
        assertNull(manager.load(user.getUniqueId()));
        // An unterminated object, so parsing fails.
        Files.writeString(file(), "{");
        assertNull(manager.load(user.getUniqueId()));
    }

    @Test
    public void unRegisteredDataFailsToSaveAndKeepsTheFile() throws Exception {
        // Saves the user with no entries yet.
        manager.save(user);
        byte[] first = Files.readAllBytes(file());
        manager.unRegisterClass(Coins.class);
        user.getAddonData().add(new Coins());
        manager.save(user);
        // Identical bytes show the failed save did not overwrite the earlier file.
        assertArrayEquals(first, Files.readAllBytes(file()));
    }
}
