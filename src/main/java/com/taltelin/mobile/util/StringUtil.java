package com.taltelin.mobile.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * String helpers shared by the app.
 */
public final class StringUtil {

    private static final String LIST_SEPARATOR = ", ";

    private StringUtil() {
    }

    /**
     * @return true when the text is neither null nor empty.
     */
    public static boolean isNotEmpty(@Nullable CharSequence text) {
        return text != null && text.length() > 0;
    }

    /**
     * @return true when the text is null, empty or only whitespace.
     */
    public static boolean isNullOrBlank(@Nullable CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Removes every character matching the regular expression, and every emoji (any character
     * outside the Basic Multilingual Plane or a symbol character), from the text.
     *
     * @param regex characters to remove, e.g. "[^a-zA-Z0-9\\s]".
     * @return the cleaned text, or null for null text.
     */
    @Nullable
    public static String removeSpecialCharactersAndEmojies(String regex, @Nullable String text) {
        if (text == null) {
            return null;
        }
        final StringBuilder withoutEmojis = new StringBuilder(text.length());
        text.codePoints().forEach(codePoint -> {
            final int type = Character.getType(codePoint);
            final boolean isEmoji = Character.isSupplementaryCodePoint(codePoint)
                    || type == Character.OTHER_SYMBOL
                    || type == Character.SURROGATE;
            if (!isEmoji) {
                withoutEmojis.appendCodePoint(codePoint);
            }
        });
        return withoutEmojis.toString().replaceAll(regex, "");
    }

    /**
     * Capitalizes the first letter of every word and lower-cases the rest, e.g. "MAIN STREET"
     * becomes "Main Street".
     */
    @Nullable
    public static String formatFirstLetterUpperCase(@Nullable String text) {
        if (text == null) {
            return null;
        }
        final StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Encodes an identifier (order, basket) before it is reported, so the raw id is not sent as
     * is: the UTF-8 bytes in Base64 without line breaks.
     *
     * @return the encoded id, or null for null.
     */
    @Nullable
    public static String encodeIdString(@Nullable String id) {
        if (id == null) {
            return null;
        }
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Joins the strings with ", ".
     *
     * @return the joined text, or null for a null or empty list.
     */
    @Nullable
    public static String joinListOfStrings(@Nullable List<String> strings) {
        if (strings == null || strings.isEmpty()) {
            return null;
        }
        return String.join(LIST_SEPARATOR, strings);
    }
}
