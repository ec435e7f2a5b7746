/*
 * Represents one day's pharmacy hours. It adds a day-of-week number and a 24-hour flag to the
 * times held by PharmacyHours, is read from JSON through Gson, and is passed between Android
 * components as a Parcelable. Static helpers pick a day's entry out of a list, normalizing 24-hour
 * and closed days, or build a closed entry for a given day.
 */
package com.taltelin.mobile.store.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * End-point specific DTO model for deserializing extra fields provided for pharmacy operations only.
 */
public class PharmacyOperationalHoursDTO extends PharmacyHours {

	public static final Parcelable.Creator<PharmacyOperationalHoursDTO> CREATOR = new Parcelable.Creator<PharmacyOperationalHoursDTO>() {
		@Override
		public PharmacyOperationalHoursDTO createFromParcel(Parcel source) {
			return new PharmacyOperationalHoursDTO(source);
		}

		@Override
		public PharmacyOperationalHoursDTO[] newArray(int size) {
			return new PharmacyOperationalHoursDTO[size];
		}
	};

	@Expose
	@SerializedName("dayOfTheWeek")
	private int dayOftheWeek;

	@Expose
	@SerializedName("isOpen24Hours")
	private boolean isOpen24Hours;

	/**
	 * Finds pharmacy hours based on provided day of week
	 *
	 * @param dayOfWeek int
	 * @return PharmacyOperationalHoursDTO
	 */
	public static PharmacyOperationalHoursDTO findOperationalHourByDayOfWeek(int dayOfWeek,
		List<PharmacyOperationalHoursDTO> operationalHoursDTOList) {

		// Stays null when the list is empty or no entry has the day; a null list throws
		// NullPointerException in the loop.
		PharmacyOperationalHoursDTO matchingHours = null;

		for (PharmacyOperationalHoursDTO operationalHoursDTO : operationalHoursDTOList) {
			// Entries are scanned in list order, and the break makes the first entry with the day
			// win.
			if (operationalHoursDTO.dayOftheWeek == dayOfWeek) {
				if (operationalHoursDTO.isOpen24Hours()) {
					// A 24-hour day is replaced by a fresh copy, which leaves the list entry
					// untouched. For example, day 3 marked open 24 hours returns day 3 from 12:00
					// am to 11:59 pm with the flag set.
					operationalHoursDTO = new PharmacyOperationalHoursDTO(operationalHoursDTO.dayOftheWeek,
						"12:00 am", "11:59 pm", true);
				} else if (operationalHoursDTO.isPharmacyClosed()) {
					// Unlike the 24-hour case, this marks the list entry itself, so anyone holding
					// the list sees the change.
					operationalHoursDTO.setIsClosed();
				}
				matchingHours = operationalHoursDTO;
				break;
			}
		}
		return matchingHours;

	}

	/**
	 * Build a closed PharmacyOperationalHoursDTO for the given day.
	 *
	 * @param dayOfWeek
	 *            the day of the week
	 * @return a closed PharmacyOperationalHoursDTO
	 */
	public static PharmacyOperationalHoursDTO buildClosedPharmacyHours(int dayOfWeek) {
		// Both time strings are the literal Closed, and the 24-hour flag stays false.
		PharmacyOperationalHoursDTO pharmacyHours = new PharmacyOperationalHoursDTO("Closed",
			"Closed", dayOfWeek);
		pharmacyHours.setIsClosed();
		return pharmacyHours;
	}

	public PharmacyOperationalHoursDTO(int dayoftheweek, String opentime, String closetime, boolean isOpen24Hours) {
		super(opentime, closetime);
		this.dayOftheWeek = dayoftheweek;
		this.isOpen24Hours = isOpen24Hours;
	}

	/**
	 * Leaves the 24-hour flag at its default of false.
	 */
	public PharmacyOperationalHoursDTO(String opentime, String closetime, int dayoftheweek) {
		super(opentime, closetime);
		dayOftheWeek = dayoftheweek;
	}

	public int getDayOftheWeek() {
		return dayOftheWeek;
	}

	public void setDayOftheWeek(int dayOftheWeek) {
		this.dayOftheWeek = dayOftheWeek;
	}

	public boolean isOpen24Hours() {
		return isOpen24Hours;
	}

	public void setOpen24Hours(boolean open24Hours) {
		isOpen24Hours = open24Hours;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields are written first, then the day, then the flag as one byte. The Parcel
		// constructor reads them in this same order, so the two must change together.
		super.writeToParcel(dest, flags);
		dest.writeInt(dayOftheWeek);
		dest.writeByte(isOpen24Hours ? (byte) 1 : 0);
	}

	protected PharmacyOperationalHoursDTO(Parcel in) {
		super(in);
		dayOftheWeek = in.readInt();
		isOpen24Hours = in.readByte() != 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		//noinspection SimplifiableIfStatement
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		PharmacyOperationalHoursDTO that = (PharmacyOperationalHoursDTO) o;

		// Equality and hashCode use only the day and the 24-hour flag, not the open and close
		// times.
		if (dayOftheWeek != that.dayOftheWeek) {
			return false;
		}

		return isOpen24Hours == that.isOpen24Hours;
	}

	@Override
	public int hashCode() {
		return Objects.hash(dayOftheWeek, isOpen24Hours);
	}
}
