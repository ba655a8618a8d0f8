/*
 * Declares no fields or methods and only marks itself Serializable.
 */
package com.example.pojo;

import java.io.Serializable;

public class PartyLeadersPojo implements Serializable{

}
