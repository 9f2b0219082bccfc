/*
 * Binds the xUtils table Table_RedPoint to Model, adding no columns.
 */
package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Table;

@Table(name= "Table_RedPoint")
public class Table_RedPoint extends Model {

}
