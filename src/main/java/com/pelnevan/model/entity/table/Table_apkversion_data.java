/*
 * Maps the members inherited from Model to the xUtils table Table_apkversion_data and adds no
 * members of its own.
 */
package com.pelnevan.model.entity.table;

import com.pelnevan.model.Dao.table.Model;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="Table_apkversion_data")
public class Table_apkversion_data extends Model{
}
