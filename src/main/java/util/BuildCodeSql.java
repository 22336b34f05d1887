/*
 * Base type of an SQL code builder.
 */
package util;

public abstract class BuildCodeSql {
}
