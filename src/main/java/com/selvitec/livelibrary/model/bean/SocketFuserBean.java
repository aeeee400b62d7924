package com.selvitec.livelibrary.model.bean;

/** A live room message about a user (entered, followed, levelled up...). */
public class SocketFuserBean {
}
