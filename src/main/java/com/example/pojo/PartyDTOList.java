/*
 * Holds the party list that Gson reads from the JSON key "parties". The field stays null until a
 * parse or setPartyDTOList fills it.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartyDTOList {
	public ArrayList<PartyDTO> getPartyDTOList() {
		return partyDTOList;
	}
	@Override
	public String toString() {
		return "PartyDTOList [partyDTOList=" + partyDTOList
				+ ", getPartyDTOList()=" + getPartyDTOList() + "]";
	}

	public void setPartyDTOList(ArrayList<PartyDTO> partyDTOList) {
		this.partyDTOList = partyDTOList;
	}

	@SerializedName("parties")
	private ArrayList<PartyDTO>partyDTOList;
}
