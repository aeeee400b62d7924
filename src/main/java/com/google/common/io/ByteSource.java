/*
 * Declares an abstract byte source with nested variants that, as shown, differ only in how they
 * describe themselves through toString. EmptyByteSource reuses ByteArrayByteSource but returns a
 * fixed label.
 */
package com.google.common.io;

import androidx.compose.runtime.changelist.a_2;

import com.google.common.annotations.GwtIncompatible;

/**
 * A readable source of bytes.
 */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class ByteSource {

  public class AsCharSource extends CharSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public final class SlicedByteSource extends ByteSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public static class ByteArrayByteSource extends ByteSource {

    @Override
    public String toString() {
      // Fails fast if the encoding is missing.
      BaseEncoding.a.getClass();
      throw null;
    }
  }

  public static final class EmptyByteSource extends ByteArrayByteSource {

    /**
     * This override replaces the inherited ByteArrayByteSource toString, so describing the empty
     * source never reaches that encoding check.
     */
    @Override
    public final String toString() {
      return "ByteSource.empty()";
    }
  }

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override
    public final String toString() {
      // The first argument is 4 + 19 = 23, which equals the length of the literal
      // "ByteSource.concat(null)".
      return a_2.j("null".length() + 19, "ByteSource.concat(null)");
    }
  }
}
