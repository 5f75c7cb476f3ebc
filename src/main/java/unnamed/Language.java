package unnamed;

/**
 * One entry of the language lists: display name and locale code.
 */
public class Language {
    public int id;
    public String name;
    /**
     * code is what LanguageAdapter compares with its selected code to mark a row.
     */
    public String code;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
