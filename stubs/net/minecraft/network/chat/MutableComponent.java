// Stands in for Minecraft's mutable component.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;

public record MutableComponent(String key, List<Object> args, ChatFormatting style) implements Component, Serializable {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

    public MutableComponent m_130940_(ChatFormatting format) {
        return new MutableComponent(key, args, format);
    }

    // A key's second part is its namespace; a key with no translation shows as itself.
    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        String text = parts.length > 1 ? LANGUAGES.computeIfAbsent(parts[1], MutableComponent::load).get(key) : null;
        if (text == null) {
            return key;
        }
        // String.format takes any format code, whereas Minecraft substitutes only %s and numbered
        // %s slots.
        return String.format(text, args.stream()
                .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg))
                .toArray());
    }

    // A lang file holds one "key": "text" entry a line.
    private static Map<String, String> load(String namespace) {
        Map<String, String> entries = new HashMap<>();
        // Only en_us is read.
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            // Splitting on quotes cuts short any text holding escaped quotes.
            for (String line : in == null ? new String[0] : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] quoted = line.split("\"");
                if (quoted.length > 3) {
                    entries.put(quoted[1], quoted[3]);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}
