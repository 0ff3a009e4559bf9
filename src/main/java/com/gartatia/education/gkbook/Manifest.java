/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.gartatia.education.gkbook;

public final class Manifest
{
	  public static final class permission
	  {
	    public static final String C2D_MESSAGE = "com.gartatia.education.gkbook.permission.C2D_MESSAGE";
	  }
}
