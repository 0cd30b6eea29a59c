/*
 * Round-trips report definitions through Jackson and checks how enums and special types are
 * written. The first test builds a full report, with a SQL query, an API sub-query, a two-level
 * menu, params, filters and a file. It writes the report, reads it back and requires identical
 * JSON. The other tests check enum reading from the value field, ReferenciaHora written as plain
 * text, and that APIResponseDTO leaves out its throwable.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.oxy.repository.enumerable.DataType;
import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.Operator;
import br.com.ralronex.oxy.repository.enumerable.QueryType;
import br.com.ralronex.oxy.repository.enumerable.ReportQueryStrategy;
import br.com.ralronex.oxy.repository.enumerable.SystemParam;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

class ReportJsonTest {

    /**
     * Built with Spring's Jackson defaults rather than a bare ObjectMapper.
     */
    private final ObjectMapper mapper = Jackson2ObjectMapperBuilder.json().build();

    @Test
    void reportDefinitionIsWrittenAndReadBack() throws Exception {
        var api = new APIDTO("relatorios.example");
        api.setModulo(Modulo.OXY);
        api.setUrl("/itens/{id}");
        api.getPathVariables().add(new PathVariableDTO("id", "7"));
        api.getQueryParams().add(new QueryAPIParamDTO("ano", "2024", true));
        api.getFieldsMetaData().add(new MetadataDTO("valor", DataType.DECIMAL));
        var itens = new ReportQueryDTO();
        itens.setName("itens");
        itens.setApi(api);

        var query = new ReportQueryDTO();
        query.setName("principal");
        query.setQuery(new QuerySQLDTO("select id from nota where ano = :ano"));
        query.setStrategy(ReportQueryStrategy.ONE_A_ONE);
        // Random ids are fine because the comparison is between writes of the same data.
        query.getJoins().add(new ReportQueryJoinDTO(UUID.randomUUID(), "id", "nota_id"));
        query.getMapParams().add(new ReportQueryMapParamDTO(UUID.randomUUID(), "id", "nota"));
        query.getSubQueries().add(itens);
        query.getExternalImages().add(new ReportQueryExternalImageDTO(UUID.randomUUID(), "logo", "https://img.example/logo.png"));

        var menu = new ReportMenuDTO();
        menu.setDescricao("Financeiro");
        var filho = new ReportMenuDTO();
        filho.setDescricao("Notas");
        // The child links back to its parent; that back link is not written, which keeps the JSON
        // free of cycles.
        filho.setParentReportMenu(menu);
        menu.getChildrenReportMenu().add(filho);

        var param = new ParamDTO("exercicio");
        param.setInputType(InputType.INTEGER);
        param.setSystemParamType(SystemParam.EXERCICIO);
        var filtro = new FiltroDTO();
        filtro.setName("ano");
        filtro.setInputType(InputType.INTEGER);
        filtro.setOperator(Operator.GREATER);

        var report = new ReportDTO();
        report.setName("Notas");
        report.setModulo(Modulo.OXY);
        report.setRelatorioInterno(new RelatorioInternoSimpleDTO(1L, "Notas fiscais"));
        report.setReportMenu(menu);
        report.setReportQuery(query);
        report.getParams().add(param);
        report.getFiltros().add(filtro);
        report.getArquivos().add(new ReportFileDTO(UUID.randomUUID(), "notas.jrxml", new byte[] {1, 2, 3}));

        String json = mapper.writeValueAsString(report);
        // Enums that have a description are written as an object of value and descricao.
        assertTrue(json.contains("\"strategy\":{\"value\":\"ONE_A_ONE\",\"descricao\":\"Consulta por registro\"}"), json);
        assertTrue(json.contains("\"childrenReportMenu\":[{") && !json.contains("parentReportMenu"), json);
        // Writing the read-back report must give the same text, so every written field survives
        // the round trip.
        assertEquals(json, mapper.writeValueAsString(mapper.readValue(json, ReportDTO.class)));
        var menuLido = mapper.readValue(mapper.writeValueAsString(menu), ReportMenuDTO.class);
        // The menu read back equals the original, hash code included.
        assertEquals(menu, menuLido);
        assertEquals(menu.hashCode(), menuLido.hashCode());
        // toString reaches the child's descricao, Notas, not only the parent's.
        assertTrue(menu.toString().contains("descricao=Notas"), menu.toString());

        var interno = new RelatorioInternoDTO(2L, "notas", Modulo.CONSOLE, "Console", "Notas", List.of(param));
        assertEquals(interno, mapper.readValue(mapper.writeValueAsString(interno), RelatorioInternoDTO.class));
    }

    @Test
    void enumsAreReadBackFromTheirValue() throws Exception {
        assertEquals(Operator.LESSER, mapper.readValue("{\"value\":\"LESSER\"}", Operator.class));
        // Operator is read from its value field; the unknown value LIKE gives null instead of an
        // error.
        assertNull(mapper.readValue("{\"value\":\"LIKE\"}", Operator.class));
        assertEquals(QueryType.API, mapper.readValue("{\"value\":2,\"descricao\":\"API\"}", QueryType.class));
        // QueryType matches value 2 to API and ignores descricao; value 3 and the unknown DataType
        // MOEDA throw instead.
        assertThrows(JsonMappingException.class, () -> mapper.readValue("{\"value\":3}", QueryType.class));
        assertThrows(JsonMappingException.class, () -> mapper.readValue("{\"value\":\"MOEDA\"}", DataType.class));
    }

    @Test
    void referenciaHoraIsItsTextAndResponsesHideTheThrowable() throws Exception {
        assertEquals("\"08:30\"", mapper.writeValueAsString(ReferenciaHora.fromHora("08:30")));
        assertEquals("07:45", mapper.readValue("\"07:45\"", ReferenciaHora.class).getHora());
        // 08.30 with a dot is read as 8.5 hours with valid minutes.
        var comPonto = mapper.readValue("\"08.30\"", ReferenciaHora.class);
        assertEquals(0, new BigDecimal("8.5").compareTo(comPonto.getBigDecimal()));
        assertTrue(comPonto.isMinutoValid());

        String json = mapper.writeValueAsString(APIResponseDTO.invalid("Falhou", new IllegalStateException("segredo")));
        assertTrue(json.contains("Falhou"), json);
        // The message is written, but neither the throwable field nor its message.
        assertFalse(json.contains("throwable") || json.contains("segredo"), json);
    }
}
