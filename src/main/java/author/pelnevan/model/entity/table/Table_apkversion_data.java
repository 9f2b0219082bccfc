/*
 * Binds the xUtils table Table_apkversion_data to Model, adding no columns.
 */
package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Table;

@Table(name= "Table_apkversion_data")
public class Table_apkversion_data extends Model{

}
