/*
 * Wraps the "candidates" JSON array as an ArrayList of PartyCandidatesDTO, not
 * PartyCandidatesPojo, so Gson builds a DTO object for each element; the getter returns the stored
 * list itself.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyCandidateDTOList implements Serializable {

	@SerializedName("candidates")
	private ArrayList<PartyCandidatesDTO> candidatePojos;

	public ArrayList<PartyCandidatesDTO> getCandidatePojos() {
		return candidatePojos;
	}

	public void setCandidatePojos(ArrayList<PartyCandidatesDTO> candidatePojos) {
		this.candidatePojos = candidatePojos;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the list twice, directly and through its getter.
		return "PartyCandidateDTOList [candidatePojos=" + candidatePojos
				+ ", getCandidatePojos()=" + getCandidatePojos() + "]";
	}

}
