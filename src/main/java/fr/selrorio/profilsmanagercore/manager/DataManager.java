/*
 * Abstract storage contract that keeps the folder path given at construction and leaves loading
 * and saving CraftUser profiles, and class registration, to subclasses.
 */
package fr.selrorio.profilsmanagercore.manager;

import fr.selrorio.profilsmanagercore.CraftUser.CraftUser;

import java.util.UUID;

public abstract class DataManager {

    private String folderPath;

    public DataManager(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public abstract CraftUser load(UUID uniqueId);

    public abstract void save(CraftUser craftUser);

    /**
     * The raw Class parameter accepts any class, not only AddonData subtypes.
     */
    public abstract void registerClass(Class aClass);

    public abstract void unRegisterClass(Class aClass);
}
