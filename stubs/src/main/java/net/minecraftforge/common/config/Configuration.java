// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Forge's text layout: "general {", then "S:name <", one entry a line, and ">", then "}".
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists())
            return;
        String category = null, name = null;
        List<String> values = null;
        try {
            // Only string lists (S:name < … >) are read; real Forge also parses other property
            // types, comments and nested categories.
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (values != null && line.equals(">")) {
                    category(category).put(name, values.toArray(new String[0]));
                    values = null;
                } else if (values != null)
                    values.add(line);
                else if (line.endsWith("{"))
                    category = line.substring(0, line.length() - 1).trim();
                else if (line.startsWith("S:") && line.endsWith("<")) {
                    name = line.substring(2, line.length() - 1).trim();
                    values = new ArrayList<>();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, String[]> category(String category) {
        return categories.computeIfAbsent(category, key -> new LinkedHashMap<>());
    }

    /**
     * The file's list, or the default, stored and marked as a change, when the file has none.
     */
    public String[] getStringList(String name, String category, String[] defaults, String comment) {
        // Real Forge sets the comment, plus the defaults, on every call; here only a missing entry
        // gets one, so loaded entries save without it.
        if (!category(category).containsKey(name)) {
            category(category).put(name, defaults);
            comments.put(category + "." + name, comment);
            changed = true;
        }
        return category(category).get(name);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n\n");
        categories.forEach((category, entries) -> {
            text.append(category).append(" {\n");
            entries.forEach((name, values) -> {
                String comment = comments.get(category + "." + name);
                text.append(comment == null ? "" : "    # " + comment + "\n").append("    S:").append(name).append(" <\n");
                for (String value : values)
                    text.append("        ").append(value).append('\n');
                text.append("     >\n");
            });
            text.append("}\n\n");
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
