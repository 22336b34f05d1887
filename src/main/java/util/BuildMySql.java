/*
 * The SQL code builder the program uses.
 */
package util;

public class BuildMySql extends BuildCodeSql {
}
