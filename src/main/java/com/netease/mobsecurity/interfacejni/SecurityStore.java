/*
 * Passes keys and values to a store object obtained from c_2, calling its a, c and d methods under
 * the SecruityInfo class lock, which all instances share. Byte-array methods return 3 for an empty
 * key or value and append the suffix from rjsbHelper.a("", "") to the key; String methods use the
 * key as given. Updates call d first and call a only when d returned 0.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

import com.netease.mobsecurity.a.a.b;
import com.netease.mobsecurity.a.c_2;

public class SecurityStore {
	/**
	 * Static, so each new SecurityStore replaces the helper used by every instance.
	 */
	private static com.netease.mobsecurity.rjsb.a_2 rjsbHelper;
	c_2 manager = null;
	b store = null;
	
	public SecurityStore(Context context) {
		manager = c_2.a(context);
		if (manager != null) {
			store = manager.b();
		}
		rjsbHelper = new com.netease.mobsecurity.rjsb.a_2(context);
	}
	
	private int putRaw(String key, byte[] value) {
		synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
			return store.a(key, value);
		}
	}
	
	private static String toStr(byte[] value) {
		if (value == null) {
			return null;
		}
		return new String(value);
	}
	
	private byte[] getRaw(String key) {
		synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
			return store.c(key);	
		}
	}
	
	private static byte[] toBytes(String value) {
		if (value == null) {
			return null;
		} else {
			return value.getBytes();
		} 
	}

	public byte[] getByteArray(String key) {
		if (key.isEmpty()) {
			return null;
		} else {
			key += rjsbHelper.a("", "");
			return getRaw(key);
		}
	}
	
	public String getString(String key) {
		byte[] value = getRaw(key);
		return toStr(value);
	}
	
	public int putByteArray(String key, byte[] value) {
		// Key and value must be non-null; an empty key or zero-length value returns 3 before the
		// store is touched.
		if (key.isEmpty() || value.length <= 0){
			return 3;
		}
		key += rjsbHelper.a("", "");
		return putRaw(key, value);
	}

	public int putString(String key, String value) {
		byte[] val = toBytes(value);
		
		synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
			return store.a(key, val);
		}
	}

	public int removeByteArray(String key) {
		if (key.isEmpty()) {
			return 3;
		}
		key += rjsbHelper.a("", "");
		// The suffixed key goes through removeString, which adds no suffix of its own.
		return removeString(key);
	}
	
	public int removeString(String key) {
		synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
			return store.d(key);
		}
	}
	 public int updateByteArray(String key, byte[] value) {
		if (key.isEmpty() || value.length <= 0) {
			return 3;
		}
		key += rjsbHelper.a("", "");
		int ret = removeString(key);
		if (ret == 0) {
			ret = putRaw(key, value);
		}
		return ret;
	}
	 
	public int updateString(String key, String value) {
		if (key.isEmpty() || value.isEmpty()) {
			return 3;
		}
		
		int ret;
		// Each store call takes the lock separately, so another thread may act between the d and a
		// calls.
		synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
			ret = store.d(key);
		}
		
		if (0 == ret) {
			byte[] val = toBytes(value);
			synchronized (com.netease.mobsecurity.interfacejni.SecruityInfo.class) {
				ret = store.a(key, val);
			}
		}
		return ret;
	}
}
