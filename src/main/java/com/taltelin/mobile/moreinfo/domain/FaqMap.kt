/*
 * Holds a fixed lookup from FAQ topic title string resources to lists of question-and-answer
 * string resource pairs. getTopic turns displayed topic text back into its resource id by
 * comparing it with the localized strings. getFaqList maps that id to its list. Chaining the two
 * gives text to id to list, and unknown text gives 0, which getFaqList maps to an empty list.
 */
package com.taltelin.mobile.moreinfo.domain

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.R

class FaqMap {
  companion object {
    /**
     * Each FaqContents pairs a question resource with its answer resource, and getFaqList returns
     * entries in the order they are listed here.
     */
    private val faqGeneralList = listOf(
      FaqContents(R.string.faq_general_question_1_text, R.string.faq_general_answer_1_text_bannerize),
      FaqContents(R.string.faq_general_question_2_text, R.string.faq_general_answer_2_text),
      FaqContents(R.string.faq_general_question_3_text, R.string.faq_general_answer_3_text),
      FaqContents(R.string.faq_general_question_4_text, R.string.faq_general_answer_4_text),
      FaqContents(R.string.faq_general_question_5_text, R.string.faq_general_answer_5_text),
      FaqContents(R.string.faq_general_question_6_text, R.string.faq_general_answer_6_text)
    )

    private val faqRegistrationList = listOf(
      FaqContents(R.string.faq_registration_question_1_text, R.string.faq_registration_answer_1_text),
      FaqContents(R.string.faq_registration_question_2_text, R.string.faq_registration_answer_2_text_bannerize),
      FaqContents(R.string.faq_registration_question_3_text, R.string.faq_registration_answer_3_text_bannerize),
      FaqContents(R.string.faq_registration_question_4_text, R.string.faq_registration_answer_4_text)
    )

    private val faqWeeklyAdsList = listOf(
      FaqContents(R.string.faq_weeklyads_question_1_text, R.string.faq_weeklyads_answer_1_text),
      FaqContents(R.string.faq_weeklyads_question_2_text, R.string.faq_weeklyads_answer_2_text),
      FaqContents(R.string.faq_weeklyads_question_3_text, R.string.faq_weeklyads_answer_3_text),
      FaqContents(R.string.faq_weeklyads_question_4_text, R.string.faq_weeklyads_answer_4_text)
    )

    private val faqSaleItemsList = listOf(
      FaqContents(R.string.faq_yellowtag_question_1_text, R.string.faq_yellowtag_answer_1_text),
      FaqContents(R.string.faq_yellowtag_question_2_text, R.string.faq_yellowtag_answer_2_text)
    )

    private val faqSearchList = listOf(
      FaqContents(R.string.faq_search_question_1_text, R.string.faq_search_question_1_answer),
      FaqContents(R.string.faq_search_question_2_text, R.string.faq_search_question_2_answer),
      FaqContents(R.string.faq_search_question_3_text, R.string.faq_search_question_3_answer),
      FaqContents(R.string.faq_search_question_4_text, R.string.faq_search_question_4_answer),
      FaqContents(R.string.faq_search_question_5_text, R.string.faq_search_question_5_answer),
      FaqContents(R.string.faq_search_question_6_text, R.string.faq_search_question_6_answer)
    )

    private val faqRewardsList = listOf(
      FaqContents(R.string.faq_loyalty_rewards_question_1_text, R.string.faq_loyalty_rewards_answer_1_text_bannerize),
      FaqContents(R.string.faq_loyalty_rewards_question_2_text, R.string.faq_loyalty_rewards_answer_2_text)
    )

    private val faqStoresList = listOf(
      FaqContents(R.string.faq_store_locator_question_1_text, R.string.faq_store_locator_answer_1_text),
      FaqContents(R.string.faq_store_locator_question_2_text, R.string.faq_store_locator_answer_2_text),
      FaqContents(R.string.faq_store_locator_question_3_text, R.string.faq_store_locator_answer_3_text),
      FaqContents(R.string.faq_store_locator_question_4_text, R.string.faq_store_locator_answer_4_text),
      FaqContents(R.string.faq_store_locator_question_5_text, R.string.faq_store_locator_answer_5_text),
      FaqContents(R.string.faq_store_locator_question_6_text, R.string.faq_store_locator_answer_6_text)
    )

    /**
     * Matching is by resource id, and only seven topics have lists. For example,
     * R.string.faq_topic_covid_19 or R.string.faq_topic_pharmacy falls to the else branch and
     * yields an empty list, not null.
     */
    fun getFaqList(topic: Int): List<FaqContents> {
      return when (topic) {
        R.string.faq_topic_general -> faqGeneralList
        R.string.faq_topic_registration -> faqRegistrationList
        R.string.faq_topic_weekly_ad -> faqWeeklyAdsList
        R.string.faq_topic_yellowtag -> faqSaleItemsList
        R.string.faq_topic_search -> faqSearchList
        R.string.faq_topic_stores -> faqStoresList
        R.string.faq_topic_rewards -> faqRewardsList
        else -> listOf()
      }
    }

    /**
     * Matching compares against context.getString, so it follows the current locale: a title
     * captured under another locale finds no match. A null topic never equals a string, so it also
     * returns 0.
     */
    @StringRes
    fun getTopic(context: Context, topic: String?): Int {
      // Branches are tried in order and the first equal string wins, so if two topic strings were
      // identical the earlier resource id would be returned.
      return if (topic == context.getString(R.string.faq_topic_general)) {
        R.string.faq_topic_general
      } else if (topic == context.getString(R.string.faq_topic_registration)) {
        R.string.faq_topic_registration
      } else if (topic == context.getString(R.string.faq_topic_weekly_ad)) {
        R.string.faq_topic_weekly_ad
      } else if (topic == context.getString(R.string.faq_topic_yellowtag)) {
        R.string.faq_topic_yellowtag
      } else if (topic == context.getString(R.string.faq_topic_search)) {
        R.string.faq_topic_search
      } else if (topic == context.getString(R.string.faq_topic_rewards)) {
        R.string.faq_topic_rewards
      } else if (topic == context.getString(R.string.faq_topic_stores)) {
        R.string.faq_topic_stores
      } else {
        // 0 is not a valid resource id, and getFaqList's else branch turns it into an empty list.
        0
      }
    }
  }
}
