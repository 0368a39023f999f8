/*
 * Registers the Coins data type with a JsonManager rooted at target/profiles, saves a new user
 * holding two Coins entries, reloads the profile by its id, and prints each loaded entry's class
 * name and amount, then the expected file path.
 */
import fr.selrorio.profilsmanagercore.Addon.AddonData;
import fr.selrorio.profilsmanagercore.CraftUser.CraftUser;
import fr.selrorio.profilsmanagercore.manager.JsonManager;

import java.io.File;
import java.util.UUID;

public class Example {

    static class Coins extends AddonData {
        int amount;

        Coins(int amount) {
            this.amount = amount;
        }
    }

    public static void main(String[] args) {
        File folder = new File("target/profiles");
        // Creates the folder and any missing parents; if the folder already exists it returns
        // false and nothing fails.
        folder.mkdirs();
        JsonManager manager = new JsonManager(folder.getPath());
        manager.registerClass(Coins.class);
        CraftUser user = new CraftUser(UUID.randomUUID());
        user.getAddonData().add(new Coins(10));
        user.getAddonData().add(new Coins(25));
        manager.save(user);
        for (AddonData data : manager.load(user.getUniqueId()).getAddonData()) {
            // The cast holds only because Coins is the sole type added to this user.
            System.out.println("loaded " + data.getClass().getSimpleName() + " " + ((Coins) data).amount);
        }
        System.out.println("saved " + folder + "/" + user.getUniqueId() + ".json");
    }
}
