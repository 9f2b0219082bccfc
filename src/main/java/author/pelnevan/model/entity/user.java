/*
 * Adds no members to Table_user; the xUtils Table annotation gives its table name as Table_user.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.table.Table_user;

import org.xutils.db.annotation.Table;

@Table(name = "Table_user")
public class user extends Table_user {
}
