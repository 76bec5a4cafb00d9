/*
 * Holds one column's name and SQL type, which TableSchema writes into its CREATE TABLE statement.
 */
package com.quarorel.database;

public class Column {

  public String name;
  
  public String type;
  
  
  public Column(String name, String type) {
    this.name = name;
    this.type = type;
  }
  
}
