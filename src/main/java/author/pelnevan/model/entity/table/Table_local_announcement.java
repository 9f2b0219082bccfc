/*
 * Binds the xUtils table Table_local_announcement to Model, adding no columns.
 */
package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Table;

@Table(name= "Table_local_announcement")
public class Table_local_announcement extends Model {

}
