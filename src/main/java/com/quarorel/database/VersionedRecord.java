/*
 * Base for records that carry an integer version number.
 */
package com.quarorel.database;

public abstract class VersionedRecord {

  public int version;

}
