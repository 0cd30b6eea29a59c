/*
 * Tests how DataType maps JDBC column metadata from an in-memory H2 table and which types are
 * offered as input. It also tests that ResultSQLDTO turns columns without an alias into an error.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.oxy.repository.dto.ResultMetaDataDTO;
import br.com.ralronex.oxy.repository.dto.ResultSQLDTO;

import java.sql.DriverManager;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class DataTypeTest {

    @Test
    void columnTypesComeFromResultSetMetaData() throws Exception {
        // try-with-resources closes the statement and connection; the named mem database lasts
        // only while a connection is open.
        try (var connection = DriverManager.getConnection("jdbc:h2:mem:datatype");
             var statement = connection.createStatement()) {
            statement.execute("create table nota (nome varchar(20), qtd numeric(10,0), valor numeric(10,2), "
                    + "emissao date, hora time, criado timestamp, pago boolean, arquivo varbinary(10), extra json, "
                    + "peso double precision)");
            var metaData = statement.executeQuery("select * from nota").getMetaData();

            // JDBC column indexes start at 1, hence rangeClosed from 1 to the count.
            var tipos = IntStream.rangeClosed(1, metaData.getColumnCount())
                    .mapToObj(i -> DataType.fromResultSetMetaData(metaData, i)).collect(Collectors.toList());

            // numeric with scale 0 maps to INTEGER and with scale 2 to DECIMAL; json falls back to
            // TEXT and double precision to DECIMAL.
            assertEquals(List.of(DataType.TEXT, DataType.INTEGER, DataType.DECIMAL, DataType.DATE, DataType.TIME,
                    DataType.DATE_TIME, DataType.BOOLEAN, DataType.BYTE, DataType.TEXT, DataType.DECIMAL), tipos);
        }
        // OBJECT is not offered as an input type, while DATE_TIME is.
        assertFalse(DataType.inputType().contains(DataType.OBJECT));
        assertTrue(DataType.inputType().contains(DataType.DATE_TIME));
    }

    @Test
    void columnWithoutAliasHidesTheRows() {
        List<Map<String, Object>> linhas = List.of(Map.of("total", 1));

        var comAlias = new ResultSQLDTO(linhas, List.of(new ResultMetaDataDTO("total", "int4")), null);
        assertNull(comAlias.getError());
        assertEquals(linhas, comAlias.getResult());

        // ?column? is the name PostgreSQL gives an unaliased expression; such a result is replaced
        // by an error with empty rows and metadata.
        var semAlias = new ResultSQLDTO(linhas, List.of(new ResultMetaDataDTO("?column?", "int4")), null);
        assertEquals("ERROR: SQL aliases are required", semAlias.getError());
        assertTrue(semAlias.getResult().isEmpty());
        assertTrue(semAlias.getMetadata().isEmpty());
    }
}
