/*
 * Describes one table as ordered columns and free-form constraint strings. It builds the table's
 * CREATE TABLE IF NOT EXISTS statement and supplies the default projection that
 * DatabaseManager.query uses.
 */
package com.quarorel.database;

import java.util.ArrayList;
import java.util.Iterator;

public class TableSchema {


  public String tableName;

  protected ArrayList columns;

  protected ArrayList constraints;
  
   
  
  public TableSchema(String tableName) {
    this.tableName = tableName;
  }
  

  /**
   * Each column is kept twice: as a Column for the SQL, and by name for the default projection.
   */
  public void addColumn(Column column) {
    if(this.columns == null) {
      this.columns = new ArrayList();
    }
    this.columns.add(column);
    
    // for each column we add name of it to special array used to get all column names
    if(columnNames == null) {
      columnNames = new ArrayList();
    }
    columnNames.add(column.name);
  }

  /**
   * Constraint text is copied verbatim after the column list, for example "UNIQUE(name)".
   */
  public void addConstraint(String constraint) {
    if(this.constraints == null) {
      this.constraints = new ArrayList();
    }
    this.constraints.add(constraint);
  }

  
 
  private ArrayList columnNames = null; 
  private String[] cachedColumnNames  = null; 

  // special array with all col names used to build default projection in query
  public String[] getColumnNames() {
    // The first call appends rowid and builds the array once; for example, columns id and name
    // yield {"id", "name", "rowid"}, and later calls return that same array.
    if(cachedColumnNames == null) {
        columnNames.add("rowid");
        cachedColumnNames = new String[columnNames.size()]; 
        cachedColumnNames = (String[])columnNames.toArray(cachedColumnNames);
    }
    
    return cachedColumnNames; 
  }

  
  /**
   * Example: table t with columns (id INTEGER) and (name TEXT) and constraint UNIQUE(name) gives
   * "CREATE TABLE IF NOT EXISTS t ( id INTEGER, name TEXT, UNIQUE(name))"; with no columns, the
   * whole parenthesised part, constraints included, is omitted.
   */
  public String toCreateSql() {
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE IF NOT EXISTS ");
    sb.append(this.tableName);
    if (this.columns != null && this.columns.size() > 0) {
      sb.append(" (");
      Iterator ecol = this.columns.iterator();
      while (ecol.hasNext()) {
        Column col = (Column)ecol.next();
        sb.append(' ');
        sb.append(col.name);
        sb.append(' ');
        sb.append(col.type);
        if (ecol.hasNext()) {
          sb.append(',');
        }
      }
      if (this.constraints != null && this.constraints.size() > 0) {
        sb.append(',');
        sb.append(' ');
        Iterator econs = this.constraints.iterator();
        while (econs.hasNext()) {
          String cons = (String)econs.next();
          sb.append(cons);
          if (econs.hasNext()) {
            sb.append(',');
          }
        }
      }
      sb.append(")");

    }

    return sb.toString();
  }
}
