/*
 * The app's database schema. The build runs this file with greendao-generator, which writes the
 * entities and the DAOs, DaoSession and DaoMaster into the folder given as the first argument.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class AppSchema {
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.hamrotechnologies.microbanking.model");

        Entity notice = schema.addEntity("NoticeDetail");
        // Only the entity class moves to the notice package. Its DAO, NoticeDetailDao, stays in
        // the model package next to DaoSession and DaoMaster.
        notice.setJavaPackage("com.hamrotechnologies.microbanking.notice");
        notice.addLongProperty("id").primaryKey().notNull();
        notice.addStringProperty("title");
        notice.addStringProperty("description");
        notice.addStringProperty("created");
        notice.addStringProperty("image");

        // The stored login; Utility.getToken reads its access token.
        Entity login = schema.addEntity("TokenResponse");
        // addIdProperty gives a nullable Long key, so an insert with no id set lets SQLite assign
        // one. The tests' sign-in helpers rely on this.
        login.addIdProperty();
        login.addStringProperty("accessToken");

        // args[0] must name the output folder. Run without an argument, this throws
        // ArrayIndexOutOfBoundsException before anything is generated.
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
