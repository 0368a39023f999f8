/*
 * Stores each CraftUser as a pretty-printed JSON file named after its UUID in the DataManager
 * folder, and reads it back. One Gson instance is rebuilt whenever the list of registered classes
 * changes. Through that rebuild, AddonData values are written with a "type" property and read back
 * as the matching registered subclass. Loading returns null on any read or parse failure, and
 * saving only prints the stack trace.
 */
package fr.selrorio.profilsmanagercore.manager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import fr.selrorio.profilsmanagercore.Addon.AddonData;
import fr.selrorio.profilsmanagercore.CraftUser.CraftUser;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class JsonManager extends DataManager {

    private Gson gson;

    public JsonManager(String folderPath) {
        super(folderPath);
        // The list is already initialised here but empty, so load and save work before any class
        // is registered.
        reload();
    }

    private List<Class> list = new ArrayList<>();

    private void reload(){
        // "type" is the JSON property that names the concrete AddonData subclass.
        RuntimeTypeAdapterFactory<AddonData> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(AddonData.class, "type");
        for(Class c : list){
            System.out.println(c.getName());
            runtimeTypeAdapterFactory.registerSubtype(c);
        }
        // A new Gson is built each time because the factory's subtypes are fixed once it is
        // registered.
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().registerTypeAdapterFactory(runtimeTypeAdapterFactory).create();
    }


    @Override
    public CraftUser load(UUID uniqueId){
        try (Reader reader = Files.newBufferedReader(Paths.get(getFolderPath() + "/" + uniqueId + ".json"))) {
            return gson.fromJson(reader, CraftUser.class);
        }catch (IllegalStateException | JsonSyntaxException | IOException e){
            e.printStackTrace();
            // Null covers a missing file, an I/O error or malformed JSON alike.
            return null;
        }
    }

    @Override
    public void save(CraftUser craftUser){
        File file = new File(getFolderPath() + File.separator + craftUser.getUniqueId().toString() + ".json");
        // The JSON is built before the PrintWriter truncates the file, so a failed save keeps it.
        try {
            String json = gson.toJson(craftUser, CraftUser.class);
            try (PrintWriter pw = new PrintWriter(file)){
                pw.write(json);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void registerClass(Class aClass) {
        list.add(aClass);
        reload();
    }

    @Override
    public void unRegisterClass(Class aClass) {
        // An unknown class is ignored and the Gson is not rebuilt.
        if(list.contains(aClass)){
            list.remove(aClass);
            reload();
        }
    }
}
