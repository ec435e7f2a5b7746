/*
 * Holds one patient profile as Gson fills it from JSON, with a getter and setter for each mapped
 * field except address, which has no setter. Three derived reads sit on the raw fields: isSelf
 * checks the relationship type, hasLoyaltyCard checks for a non-blank card number and
 * formatFullNameWithFirstCharacterCapitalized builds a display name.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;

import java.io.Serializable;
import java.util.Locale;

/**
 * One patient profile of the signed-in pharmacy user, as the patient-profiles endpoint returns it.
 * The account holder's own profile has the relationship type SELF.
 */
public class PatientProfile implements Serializable {

    /** Relationship type of the account holder's own profile. */
    public static final String RELATIONSHIP_SELF = "SELF";

    /**
     * Matched with equals, so exactly and case-sensitively, against a refill's patient number when
     * refills take their relationship from these profiles.
     */
    @Expose
    @SerializedName("patientNumber")
    private String patientNumber;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * Kept as the text received; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Compared with SELF ignoring case in isSelf, and also handed to
     * PersonInfoRelationship.fromTypeString to mark refills.
     */
    @Expose
    @SerializedName("relationshipType")
    private String relationshipType;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("eprnAccountNumber")
    private String eprnAccountNumber;

    /**
     * A blank or whitespace-only number counts as no card in hasLoyaltyCard.
     */
    @Expose
    @SerializedName("loyaltyCardNumber")
    private String loyaltyCardNumber;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private PhoneNumber mobile;

    @Expose
    @SerializedName("homePhone")
    private PhoneNumber homePhone;

    /**
     * Only Gson fills this, since the class has no setter for it.
     */
    @Expose
    @SerializedName("address")
    private PatientAddress address;

    /**
     * Starts as an empty settings object with all three flags false, so it stays non-null when the
     * JSON leaves the key out; an explicit JSON null or a null passed to the setter replaces it.
     */
    @Expose
    @SerializedName("notificationSettings")
    private NotificationSettings notificationSettings = new NotificationSettings();

    @Expose
    @SerializedName("mailOrder")
    private boolean mailOrder;

    /**
     * These three profile-level flags are separate from the per-phone choices in
     * notificationSettings, and like mailOrder read as false when the key is missing.
     */
    @Expose
    @SerializedName("notifyByEmail")
    private boolean notifyByEmail;

    @Expose
    @SerializedName("notifyByText")
    private boolean notifyByText;

    @Expose
    @SerializedName("notifyByVoice")
    private boolean notifyByVoice;

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEprnAccountNumber() {
        return eprnAccountNumber;
    }

    public void setEprnAccountNumber(String eprnAccountNumber) {
        this.eprnAccountNumber = eprnAccountNumber;
    }

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneNumber getMobile() {
        return mobile;
    }

    public void setMobile(PhoneNumber mobile) {
        this.mobile = mobile;
    }

    public PhoneNumber getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(PhoneNumber homePhone) {
        this.homePhone = homePhone;
    }

    public PatientAddress getAddress() {
        return address;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public boolean getMailOrder() {
        return mailOrder;
    }

    public void setMailOrder(boolean mailOrder) {
        this.mailOrder = mailOrder;
    }

    public boolean getNotifyByEmail() {
        return notifyByEmail;
    }

    public void setNotifyByEmail(boolean notifyByEmail) {
        this.notifyByEmail = notifyByEmail;
    }

    public boolean getNotifyByText() {
        return notifyByText;
    }

    public void setNotifyByText(boolean notifyByText) {
        this.notifyByText = notifyByText;
    }

    public boolean getNotifyByVoice() {
        return notifyByVoice;
    }

    public void setNotifyByVoice(boolean notifyByVoice) {
        this.notifyByVoice = notifyByVoice;
    }

    /**
     * @return true for the account holder's own profile.
     */
    public boolean isSelf() {
        // Calling equalsIgnoreCase on the constant makes a null type give false rather than throw,
        // and accepts "self" or "Self" too.
        return RELATIONSHIP_SELF.equalsIgnoreCase(relationshipType);
    }

    /**
     * @return true when the profile carries a loyalty card number.
     */
    public boolean hasLoyaltyCard() {
        // Trimming first makes a value such as "   " count as no card.
        return loyaltyCardNumber != null && !loyaltyCardNumber.trim().isEmpty();
    }

    /**
     * First and last name, each lowercased with its first letter uppercased ("JANE", "DOE" gives
     * "Jane Doe"). A missing part is left out.
     */
    public String formatFullNameWithFirstCharacterCapitalized() {
        final StringBuilder builder = new StringBuilder();
        for (String part : new String[] {firstName, lastName}) {
            // Null or blank parts are skipped, so a profile with neither name gives an empty
            // string.
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            // Lowercasing and uppercasing use the device's default locale, so the result follows
            // that locale's case rules.
            final String lower = part.trim().toLowerCase(Locale.getDefault());
            // The space is added only before a second present part, so a missing first name leaves
            // no leading space: null and "DOE" gives "Doe".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            // The trimmed part is non-empty here, so substring(0, 1) is safe; only the first
            // letter is raised, so "ANNE-MARIE" becomes "Anne-marie" and "j" becomes "J".
            builder.append(lower.substring(0, 1).toUpperCase(Locale.getDefault()))
                    .append(lower.substring(1));
        }
        return builder.toString();
    }
}
