package com.ralmerix;

// The following classes have been added here only as documentation holder for Doxygen.
// They are never meant to be used in Java code and hence abstract.

abstract class Doxygen {

}
