package ralmenia.swap_things.json_obj;

public class JsonStatsUser {
    /**
     * public class instance for a minecraft users JSON,
     * holding the user name and UUID.
     */

    private String userName;
    private String UUID;

    /**
     * Gson calls this no-argument constructor; a field whose JSON key "userName" or "UUID" is
     * absent stays null.
     */
    public JsonStatsUser(){

    }

    public JsonStatsUser(String userNameIn, String UUIDIn){
        this.userName=userNameIn;
        this.UUID=UUIDIn;
    }

    //getters
    public String getUserName() {
        return userName;
    }

    public String getUUID() {
        return UUID;
    }

    //setters
    public void setUserName(String newName){
        userName = newName;
    }

    public void setUUID(String newUUID){
        UUID = newUUID;
    }

    @Override
    public String toString(){
        // An unset field prints as "null".
        return userName + " " + UUID;
    }


}
