package ralmenia.swap_things.json_obj;

public class SWUserCacheJson {
    /**
     * public class instance for a minecraft users JSON,
     * holding the user name and UUID.
     */

    private String userName;
    private String UUID;

    /**
     * No-argument constructor leaves both fields null until the setters run.
     */
    public SWUserCacheJson(){

    }

    public SWUserCacheJson(String userNameIn, String UUIDIn){
        this.userName=userNameIn;
        this.UUID=UUIDIn;
    }

    //getter
    public String getUserName() {
        return userName;
    }

    public String getUUID() {
        return UUID;
    }

    //setter
    public void setUserName(String newName){
        userName = newName;
    }

    public void setUUID(String newUUID){
        UUID = newUUID;
    }

    @Override
    public String toString(){
        // A single space separates the fields; a null field prints as "null", e.g. "name null".
        return userName + " " + UUID;
    }


}
