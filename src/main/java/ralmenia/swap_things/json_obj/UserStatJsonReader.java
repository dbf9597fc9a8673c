/*
 * Walks the "stats" directory tree, resolved against the working directory, and parses each .json
 * file as an array of name/UUID entries into one list. The constructor does all the loading, so
 * the list is filled once built.
 */
package ralmenia.swap_things.json_obj;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects the users found in the JSON files below the "stats" directory.
 */
public class UserStatJsonReader {

    private ArrayList<JsonStatsUser> arStatsUsers = new ArrayList<JsonStatsUser>();
    private Gson gson;

    UserStatJsonReader(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        // Loading must follow the Gson setup above, since each file parse uses the gson field.
        this.loadStatsUsers();
    }

    private void loadStatsUsers() {
        File statsDir = new File("stats");
        this.searchDirectory(statsDir);
    }

    private void searchDirectory(File dir){
        File[] dirStatsFiles = dir.listFiles();

        // A missing "stats" directory makes listFiles return null, leaving the list empty.
        if(dirStatsFiles == null){
            return;
        }
        // Recursively search down sub folders
        Arrays.stream(dirStatsFiles).filter(File::isDirectory).forEach(this::searchDirectory);
        Arrays.stream(dirStatsFiles).filter(x -> x.getName().endsWith(".json")).forEach(this::addStatsUser);
    }


    private void addStatsUser(File file){

        try (FileReader reader = new FileReader(file)) {
            //Multiple Objects
            JsonStatsUser[] users = gson.fromJson(reader, JsonStatsUser[].class);
            // An empty file gives null
            if (users != null) {
                // Entries are appended without checking for duplicates across files.
                arStatsUsers.addAll(Arrays.asList(users));
            }
        } catch (JsonSyntaxException | JsonIOException | IOException e) {
            // A bad file is reported and skipped; the remaining files still load.
            e.printStackTrace();
        }
    }

}
