/*
 * Holds a user's id and a mutable list of AddonData entries.
 */
package fr.selrorio.profilsmanagercore.CraftUser;

import fr.selrorio.profilsmanagercore.Addon.AddonData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CraftUser {

    private UUID uniqueId;
    /**
     * Starts empty, not null, so a new user can be saved with no entries.
     */
    private List<AddonData> addonData = new ArrayList<>();

    public CraftUser(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Returns the live list itself, so callers add entries through it.
     */
    public List<AddonData> getAddonData() {
        return addonData;
    }
}
