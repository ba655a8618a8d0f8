package com.example.pojo;

import java.io.Serializable;

/**
 * One entry of a party's "founder" list.
 */
public class PartyDetailDTO implements Serializable {
}
