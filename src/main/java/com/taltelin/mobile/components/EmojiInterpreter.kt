package com.taltelin.mobile.components

import javax.inject.Inject

/**
 * Turns the emoji of a search query into words the product search understands, so typing
 * "🍎 juice" searches for "apple juice". Emoji it has no word for are dropped; other text is kept
 * as it is.
 */
open class EmojiInterpreter @Inject constructor() {

    /**
     * [text] with each known emoji replaced by its word (set apart by spaces) and every other
     * emoji, skin tone, variation selector or joiner removed; runs of spaces this leaves are
     * collapsed to one.
     */
    open fun interpret(text: String): String {
        if (text.none { Character.isSurrogate(it) || it.code in SYMBOL_RANGE }) {
            return text
        }
        val out = StringBuilder(text.length)
        var index = 0
        while (index < text.length) {
            val codePoint = text.codePointAt(index)
            val word = WORDS[codePoint]
            when {
                word != null -> out.append(' ').append(word).append(' ')
                isEmojiPart(codePoint) -> Unit
                else -> out.appendCodePoint(codePoint)
            }
            index += Character.charCount(codePoint)
        }
        return out.toString().replace(MULTIPLE_SPACES, " ").let {
            // Keep the user's leading/trailing spacing only where the original had it.
            var result = it
            if (!text.startsWith(" ")) result = result.trimStart()
            if (!text.endsWith(" ")) result = result.trimEnd()
            result
        }
    }

    private fun isEmojiPart(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF ||   // pictographs, emoticons, transport, supplemental
            codePoint in 0x2600..0x27BF ||  // miscellaneous symbols and dingbats
            codePoint in 0x1F1E6..0x1F1FF || // regional indicators (flags)
            codePoint in 0xFE00..0xFE0F ||  // variation selectors
            codePoint == ZERO_WIDTH_JOINER ||
            codePoint == COMBINING_KEYCAP ||
            codePoint in 0xE0020..0xE007F   // tag characters

    private companion object {
        const val ZERO_WIDTH_JOINER = 0x200D
        const val COMBINING_KEYCAP = 0x20E3
        val SYMBOL_RANGE = 0x2600..0x27BF
        val MULTIPLE_SPACES = Regex(" {2,}")

        /** Food and household emoji and the search words they stand for. */
        val WORDS: Map<Int, String> = mapOf(
            0x1F347 to "grapes", 0x1F348 to "melon", 0x1F349 to "watermelon",
            0x1F34A to "orange", 0x1F34B to "lemon", 0x1F34C to "banana",
            0x1F34D to "pineapple", 0x1F96D to "mango", 0x1F34E to "apple",
            0x1F34F to "green apple", 0x1F350 to "pear", 0x1F351 to "peach",
            0x1F352 to "cherries", 0x1F353 to "strawberries", 0x1FAD0 to "blueberries",
            0x1F95D to "kiwi", 0x1F345 to "tomato", 0x1F965 to "coconut",
            0x1F951 to "avocado", 0x1F346 to "eggplant", 0x1F954 to "potato",
            0x1F955 to "carrot", 0x1F33D to "corn", 0x1F336 to "hot pepper",
            0x1FAD1 to "bell pepper", 0x1F952 to "cucumber", 0x1F96C to "lettuce",
            0x1F966 to "broccoli", 0x1F9C4 to "garlic", 0x1F9C5 to "onion",
            0x1F344 to "mushroom", 0x1F95C to "peanuts", 0x1F330 to "chestnut",
            0x1F35E to "bread", 0x1F950 to "croissant", 0x1F956 to "baguette",
            0x1F968 to "pretzel", 0x1F96F to "bagel", 0x1F95E to "pancakes",
            0x1F9C7 to "waffles", 0x1F9C0 to "cheese", 0x1F356 to "meat",
            0x1F357 to "chicken", 0x1F969 to "steak", 0x1F953 to "bacon",
            0x1F354 to "hamburger", 0x1F35F to "fries", 0x1F355 to "pizza",
            0x1F32D to "hot dog", 0x1F96A to "sandwich", 0x1F32E to "taco",
            0x1F32F to "burrito", 0x1F95A to "eggs", 0x1F373 to "eggs",
            0x1F957 to "salad", 0x1F37F to "popcorn", 0x1F9C8 to "butter",
            0x1F9C2 to "salt", 0x1F96B to "canned food", 0x1F35A to "rice",
            0x1F35D to "spaghetti", 0x1F360 to "sweet potato", 0x1F363 to "sushi",
            0x1F364 to "shrimp", 0x1F41F to "fish", 0x1F980 to "crab",
            0x1F99E to "lobster", 0x1F366 to "ice cream", 0x1F368 to "ice cream",
            0x1F369 to "donuts", 0x1F36A to "cookies", 0x1F382 to "cake",
            0x1F370 to "cake", 0x1F9C1 to "cupcakes", 0x1F967 to "pie",
            0x1F36B to "chocolate", 0x1F36C to "candy", 0x1F36D to "lollipop",
            0x1F36F to "honey", 0x1F37C to "baby bottle", 0x1F95B to "milk",
            0x2615 to "coffee", 0x1F375 to "tea", 0x1F9C3 to "juice",
            0x1F964 to "soda", 0x1F376 to "sake", 0x1F37A to "beer",
            0x1F37B to "beer", 0x1F377 to "wine", 0x1F378 to "cocktail",
            0x1F943 to "whiskey", 0x1F9CA to "ice", 0x1F9FB to "toilet paper",
            0x1F9FC to "soap", 0x1F9FD to "sponge", 0x1F9F4 to "lotion",
            0x1FAA5 to "toothbrush", 0x1F9F7 to "safety pins", 0x1F48A to "medicine",
            0x1FA79 to "bandage", 0x1F338 to "flowers", 0x1F490 to "flowers",
            0x1F339 to "roses", 0x1F33B to "sunflower", 0x1F436 to "dog food",
            0x1F431 to "cat food", 0x1F50B to "batteries", 0x1F4A1 to "light bulb",
            0x1F9F9 to "broom", 0x1F9FA to "basket", 0x1F476 to "baby"
        )
    }
}
