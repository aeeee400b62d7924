package com.selvitec.livelibrary.model.bean;

/** A message received from the live room's socket. */
public class HnReceiveSocketBean {
}
