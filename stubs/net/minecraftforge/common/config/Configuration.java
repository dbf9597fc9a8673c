// Stand-in for Forge 1.12.2's Configuration: "category.name=value" lines in a properties file that an
// admin can edit by hand. A list keeps its entries in one value, separated by "\n".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.TreeSet;

public class Configuration {
    private final File file;
    private final Properties values = new Properties();

    public Configuration(File file) {
        this.file = file;
    }

    /** Rereads the file; with no file yet, every get gives its default. */
    public void load() {
        values.clear();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Writes every entry that was asked for, with the default of each one missing from the file. */
    public void save() {
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (String key : new TreeSet<String>(values.stringPropertyNames())) {
                out.println(key + "=" + values.getProperty(key).replace("\\", "\\\\").replace("\n", "\\n"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String get(String name, String category, String defaultValue) {
        String key = category + "." + name;
        if (!values.containsKey(key)) {
            values.setProperty(key, defaultValue);
        }
        return values.getProperty(key).trim();
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(name, category, String.valueOf(defaultValue)));
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        try {
            return Math.max(minValue, Math.min(maxValue, Integer.parseInt(get(name, category, String.valueOf(defaultValue)))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(get(name, category, String.valueOf(defaultValue)))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(name, category, defaultValue);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(name, category, String.join("\n", defaultValues)).split("\n");
    }
}
